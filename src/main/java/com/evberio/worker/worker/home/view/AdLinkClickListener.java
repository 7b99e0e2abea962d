/*
 * Reads the stored "linkUrl" string from the "SHARE_PREF_INFOS" preference store when clicked, and
 * opens it in WebViewActivity through the ad view's context.
 */
package com.evberio.worker.worker.home.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.utils.PreferenceUtils2;

final class AdLinkClickListener implements View.OnClickListener {

	final CustomAdView adView;

	AdLinkClickListener(CustomAdView view) {
		adView = view;
	}

	@Override
	public final void onClick(View v) {
		String link = PreferenceUtils2.PreferenceStore.open(
				"SHARE_PREF_INFOS").getString(adView.getContext(), "linkUrl");
		// An empty or missing link makes the click do nothing, so no web page is started.
		if (!TextUtils.isEmpty(link)) {
			Intent intent = new Intent(adView.getContext(),
					WebViewActivity.class);
			intent.putExtra("webview_url", link);
			adView.getContext().startActivity(intent);
		}
	}
}
