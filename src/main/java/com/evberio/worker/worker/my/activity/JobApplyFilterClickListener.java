/*
 * Click handler that shows the job-apply screen's filter popup.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

final class JobApplyFilterClickListener implements View.OnClickListener {
	final MyJobApplyActivity activity;

	JobApplyFilterClickListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.filterPopup.show();
	}
}
