package com.evberio.worker.worker.home.view;

import android.content.DialogInterface;

/**
 * Final step of the location picker. It records the picked town's name and data id, then writes
 * the id into params and the matching id field. It also shows "province,city,town" in the text for
 * whichever location editingWorkCity selects.
 */
final class TownClickListener implements DialogInterface.OnClickListener {
	
	final FilterDialog dialog;

	TownClickListener(FilterDialog filterDialog) {
		dialog = filterDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.townName = this.dialog.towns.get(which).getName();
		this.dialog.townId = this.dialog.towns.get(which).getDataId();
		// A town pick is the only place where a workCity or hometown id other than -1 gets set.
		if (this.dialog.editingWorkCity) {
			this.dialog.params.put("workCity", this.dialog.townId);
			this.dialog.workCityId = this.dialog.townId;
			this.dialog.workCityText.setText(this.dialog.provinceName + "," + this.dialog.cityName + "," + this.dialog.townName);
		} else {
			this.dialog.params.put("hometown", this.dialog.townId);
			this.dialog.hometownId = this.dialog.townId;
			this.dialog.hometownText.setText(this.dialog.provinceName + ","
					+ this.dialog.cityName + "," + this.dialog.townName);
		}
	}
}
