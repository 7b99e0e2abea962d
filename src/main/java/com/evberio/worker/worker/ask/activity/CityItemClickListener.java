/*
 * Bound to one hot-city view, it finishes AskChooseCityActivity with the name and data id of the
 * hotCities entry at its fixed position.
 */
package com.evberio.worker.worker.ask.activity;

import android.view.View;

import com.evberio.commonzp.entity.Province;

final class CityItemClickListener implements View.OnClickListener {
	final AskChooseCityActivity activity;
	/**
	 * Fixed when the listener is built, so each hot-city view gets its own listener.
	 */
	private final int position;

	CityItemClickListener(AskChooseCityActivity chooseCityActivity, int cityPosition) {
		super();
		this.activity = chooseCityActivity;
		this.position = cityPosition;
	}

	@Override
	public final void onClick(View v) {
		Province.City city = (Province.City) activity.hotCities.get(this.position);
		AskChooseCityActivity.finishWithCity(activity, city.getName(), new StringBuilder(String.valueOf(
				city.getDataId())).toString());
	}
}
