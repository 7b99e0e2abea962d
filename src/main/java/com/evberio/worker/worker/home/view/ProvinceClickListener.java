package com.evberio.worker.worker.home.view;

import android.content.DialogInterface;

/**
 * Handles a pick in the province list by recording the chosen name, opening the city step through
 * onProvinceSelected, and then closing the province list.
 */
final class ProvinceClickListener implements DialogInterface.OnClickListener {
	
	final FilterDialog dialog;

	ProvinceClickListener(FilterDialog filterDialog) {
		dialog = filterDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// provinceName must be set first, because onProvinceSelected shows it when the province
		// has no cities.
		this.dialog.provinceName = this.dialog.provinceNames[which];
		this.dialog.onProvinceSelected(which);
		this.dialog.provinceDialog.dismiss();
	}
}
