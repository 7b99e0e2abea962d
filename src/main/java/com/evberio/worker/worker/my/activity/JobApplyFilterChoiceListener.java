/*
 * Maps the picked filter row to an apply status: row 0 to 2, row 1 to 1, row 2 to 0. It reloads
 * applies only when that status differs from the current one. The popup is closed first in every
 * case.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.worker.worker.recruit.view.ListDialog;

final class JobApplyFilterChoiceListener implements
		ListDialog.OnItemPickedListener {
	final MyJobApplyActivity activity;

	JobApplyFilterChoiceListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemPicked(int position) {
		activity.filterPopup.dismiss();
		
		switch (position) {
		case 0:
			if (2 != activity.applyStatus) {
				MyJobApplyActivity.filterApplies(activity, 2);
			}
			break;
		case 1:
			if (1 != activity.applyStatus) {
				MyJobApplyActivity.filterApplies(activity, 1);
			}
			break;
		case 2:
			if (0 != activity.applyStatus) {
				MyJobApplyActivity.filterApplies(activity, 0);
			}
			break;
		}
			
	}
}
