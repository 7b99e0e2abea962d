package com.evberio.worker.worker.ask.activity;

import com.evberio.common.view.SideBar;

/**
 * Scrolls the city list to the first city under the touched sidebar letter. The list has the hot
 * city header on top, so the adapter position is shifted by the header count.
 */
final class CityLetterChangedListener implements SideBar.OnTouchingLetterChangedListener {
	final AskChooseCityActivity activity;

	CityLetterChangedListener(AskChooseCityActivity chooseCityActivity) {
		activity = chooseCityActivity;
	}

	@Override
	public final void onTouchingLetterChanged(String s) {
		if (activity.cityAdapter != null) {
			// -1 means no city under that letter, so the list stays put.
			int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				activity.listView.setSelection(position + activity.listView.getHeaderViewsCount());
			}
		}
	}
}
