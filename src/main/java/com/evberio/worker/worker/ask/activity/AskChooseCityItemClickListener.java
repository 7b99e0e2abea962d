/*
 * Maps a tapped city-list position to its Province.City entry in the activity's allCities list,
 * then finishes the activity with that city's name and its data id as a string.
 */
package com.evberio.worker.worker.ask.activity;

import com.evberio.commonzp.adapter.CityListAdapter;
import com.evberio.commonzp.entity.Province;

final class AskChooseCityItemClickListener implements CityListAdapter.OnCityClickListener {
	final AskChooseCityActivity activity;
	
	AskChooseCityItemClickListener(AskChooseCityActivity chooseCityActivity) {
		activity = chooseCityActivity;
	}

	@Override
	public final void onCityClick(int position) {
		// position must be a valid index into allCities, and the entry there is cast to
		// Province.City.
		Province.City currentCity = (Province.City) activity.allCities.get(position);

		AskChooseCityActivity.finishWithCity(activity, currentCity.getName(),
				new StringBuilder(String.valueOf(currentCity.getDataId()))
						.toString());
	}
}
