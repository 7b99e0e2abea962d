/*
 * Shows a dialog titled with the city's name that lists its towns, and on a tap closes it and
 * passes the chosen town's name and id to the registered listener. The names array is filled in
 * the same order as towns, so the dialog's item index picks the matching town.
 */
package com.evberio.commonzp.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evberio.commonzp.entity.Province;

import java.util.List;

/**
 * Town (district) picker dialog for a city. The picked town's name and id go to the listener
 * set with setOnTownPickedListener.
 */
public class PickerListener {
	/**
	 * Null until set; with no listener a tap only dismisses the dialog.
	 */
	private com.evberio.commonzp.widget.picker.PickerListener townPickedListener;

	public void setOnTownPickedListener(com.evberio.commonzp.widget.picker.PickerListener listener) {
		this.townPickedListener = listener;
	}

	public void showTownPicker(Activity activity, Province.City city, final List<Province.Town> towns) {
		String[] names = new String[towns.size()];
		for (int i = 0; i < towns.size(); i++) {
			names[i] = towns.get(i).getName();
		}
		new AlertDialog.Builder(activity).setTitle(city.getName())
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (townPickedListener != null) {
							Province.Town town = towns.get(which);
							// A new StringBuffer is built from the town's name for each pick.
							townPickedListener.onPicked(new StringBuffer(town.getName()), town.getDataId());
						}
					}
				}).show();
	}
}
