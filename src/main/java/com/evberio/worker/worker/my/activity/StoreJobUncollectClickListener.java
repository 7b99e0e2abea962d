/*
 * Maps the delete tap on a swiped row to the activity's uncollectJob call, using the row position
 * as the jobList index.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.common.view.DelSlideAdapter;

/**
 * The swiped row's delete button uncollects that job.
 */
final class StoreJobUncollectClickListener implements DelSlideAdapter.DelSlideListener {
	final MyStoreJobActivity activity;

	StoreJobUncollectClickListener(MyStoreJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDelete(int position) {
		activity.uncollectJob(activity.jobList.get(position).getJobId());
	}
}
