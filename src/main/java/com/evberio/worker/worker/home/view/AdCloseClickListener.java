/*
 * Hides the ad view's layout by setting it to GONE whenever the attached view is clicked.
 */
package com.evberio.worker.worker.home.view;

import android.view.View;

final class AdCloseClickListener implements View.OnClickListener {
	
	final CustomAdView adView;

	AdCloseClickListener(CustomAdView view) {
		this.adView = view;
	}

	@Override
	public final void onClick(View v) {
		this.adView.adLayout.setVisibility(View.GONE);
	}
}
