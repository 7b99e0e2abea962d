/*
 * Response handler for an ad request: a result code of 1 makes the ad view load its ad, and any
 * other code is ignored.
 */
package com.evberio.worker.worker.home.view;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;

final class AdLoadCallback extends ResponseHandler {

	final CustomAdView adView;

	AdLoadCallback(CustomAdView view, Context context) {
		super(context);
		adView = view;
	}

	@Override
	public final void onResult(int code, String title, String msg, Object obj) {
		if (code == 1) {
			adView.loadAd();
		}
	}
}
