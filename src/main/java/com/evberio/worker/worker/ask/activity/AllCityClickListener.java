/*
 * Click handler that ends AskChooseCityActivity with the all-city string resource as the city name
 * and "-1" as the city code.
 */
package com.evberio.worker.worker.ask.activity;

import android.view.View;

import com.evberio.worker.R;

final class AllCityClickListener implements View.OnClickListener {

	final AskChooseCityActivity activity;
	
	AllCityClickListener(AskChooseCityActivity chooseCityActivity) {
		this.activity = chooseCityActivity;
	}

	@Override
	public final void onClick(View v) {
		AskChooseCityActivity.finishWithCity(activity, activity.getString(R.string.all_city), "-1");
	}
}
