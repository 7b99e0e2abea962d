package com.evberio.worker.worker.home.view;

import android.widget.RadioGroup;

/**
 * Keeps the chosen gender in step: it turns the checked radio id into an index, then stores both
 * the mapped value in params and the index.
 */
final class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final FilterDialog dialog;

	GenderCheckListener(FilterDialog filterDialog) {
		dialog = filterDialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		dialog.params.put("gender", dialog.genderValues[checkedId - 1 - group.getId()]);
		dialog.genderIndex = checkedId - 1 - group.getId();
	}

}
