/*
 * Handles a pick in the filter dialog's city list by storing that city's name, moving on to the
 * town step, and then closing the list.
 */
package com.evberio.worker.worker.home.view;

import android.content.DialogInterface;

final class CityClickListener implements DialogInterface.OnClickListener {
	
	final FilterDialog dialog;

	CityClickListener(FilterDialog filterDialog) {
		dialog = filterDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// cityName must be set before onCitySelected runs, because that method may put it into the
		// location text.
		this.dialog.cityName = this.dialog.cities.get(which).getName();
		this.dialog.onCitySelected(which);
		this.dialog.cityDialog.dismiss();
	}
}
