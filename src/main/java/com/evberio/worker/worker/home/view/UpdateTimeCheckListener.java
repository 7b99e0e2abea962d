package com.evberio.worker.worker.home.view;

import android.widget.RadioGroup;

/**
 * Turns the checked radio id into an updateTimeValues index. For example, groupId+2 gives index 1,
 * which is 1440 minutes, stored in params along with the index.
 */
final class UpdateTimeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final FilterDialog dialog;

	UpdateTimeCheckListener(FilterDialog filterDialog) {
		dialog = filterDialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		dialog.params.put("updateTime", dialog.updateTimeValues[checkedId - 1 - group.getId()]);
		dialog.updateTimeIndex = checkedId - 1 - group.getId();
	}
}
