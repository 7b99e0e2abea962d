/*
 * Ends CategoryFiltrateActivity with the selected category ids joined by commas and the chosen
 * city code.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.common.utils.DeviceUtils;

final class CategoryFiltrateDoneClickListener implements View.OnClickListener {
	final CategoryFiltrateActivity activity;
	
	CategoryFiltrateDoneClickListener(CategoryFiltrateActivity cf) {
		activity = cf;
	}
	
	@Override
	public final void onClick(View v) {
		Intent resultIntent = new Intent();
		// all nine categories selected means no category filter
		if (activity.selectedCategories != null
				&& activity.selectedCategories.size() == 9) {
			resultIntent.putExtra("category_names", "-1");
		} else {
			resultIntent.putExtra("category_names",
					DeviceUtils.join(activity.selectedCategories, ","));
		}
		// cityCode is "-1" when no city has been chosen, following the activity's defaults.
		resultIntent.putExtra("city_code", activity.cityCode);
		// -1 is RESULT_OK, the code CategoryFiltrateActivity itself checks for results.
		activity.setResult(-1, resultIntent);
		activity.finish();
	}
}
