/*
 * Opens AskChooseCityActivity for a result with request code 0.
 * CategoryFiltrateActivity.onActivityResult then reads the cityName and cityCode extras it
 * returns.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.view.View;

final class CategoryFiltrateCityClickListener implements View.OnClickListener {
	final CategoryFiltrateActivity activity;
	
	CategoryFiltrateCityClickListener(CategoryFiltrateActivity filtrateActivity) {
		activity = filtrateActivity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AskChooseCityActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
