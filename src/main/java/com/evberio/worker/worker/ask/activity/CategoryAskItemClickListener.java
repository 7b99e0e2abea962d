/*
 * Handles taps on the category list. It logs a tracking event named after the tapped category and
 * replays the click animation on the row's first child. It also records the row's item as the
 * selected position when that item is an Integer.
 */
package com.evberio.worker.worker.ask.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evberio.common.baseactivity.TrackActivity;

final class CategoryAskItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryAskActivity activity;
	CategoryAskItemClickListener(CategoryAskActivity askActivity) {
		activity = askActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		TrackActivity.trackEvent(activity, activity.categoryNames[position]);
		Object obj = parent.getItemAtPosition(position);
		ViewGroup parentView = (ViewGroup) parent.getChildAt(position);
		View cicleCheckView = parentView.getChildAt(0);
		// Clearing first restarts the animation even if an earlier one is still running.
		cicleCheckView.clearAnimation();
		cicleCheckView.startAnimation(CategoryAskActivity.createClickAnimation(activity));
		if (obj instanceof Integer) {
			activity.selectedPosition = ((Integer) obj);
		}
	}
}
