/*
 * Toggles the saved-jobs screen between normal and edit mode. Entering edit mode shows the delete
 * button, marks each job as deletable and disables pulling. It also sets hasMore false, so the
 * last-item listener turns load-more off. Leaving edit mode hides the button, clears the delete
 * and select flags on each job, and restores pulling in both directions with hasMore true.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class EditModeToggleClickListener implements View.OnClickListener {
	final JobStoreActivity activity;

	EditModeToggleClickListener(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.normalMode) {
			activity.deleteButton.setVisibility(View.VISIBLE);
			for (int i = 0; i < activity.jobs.size(); i++) {
				activity.jobs.get(i).setDel(true);
			}
			activity.adapter.notifyDataSetChanged();
			activity.normalMode = false;
			
			activity.actionbar.setRightText("取消");
			activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			activity.hasMore = false;
			activity.deleteButton.setTextColor(activity.getResources().getColor(R.color.company_address_bg));
		} else {
			activity.deleteButton.setVisibility(View.GONE);
			for (int i = 0; i < activity.jobs.size(); i++) {
				activity.jobs.get(i).setDel(false);
				activity.jobs.get(i).setSelect(false);
			}
			
			activity.actionbar.setRightText("编辑");
			activity.adapter.notifyDataSetChanged();
			activity.normalMode = true;
			activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			activity.hasMore = true;
		}
	}
}
