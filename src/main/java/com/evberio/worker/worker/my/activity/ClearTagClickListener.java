/*
 * Clicking an interest tag removes its interest through the activity, then takes the view out of
 * the flow layout.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

final class ClearTagClickListener implements
		View.OnClickListener {
	final XingQuActivity activity;

	ClearTagClickListener(XingQuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.removeInterest(v);
		activity.flowLayout.removeView(v);
	}
}
