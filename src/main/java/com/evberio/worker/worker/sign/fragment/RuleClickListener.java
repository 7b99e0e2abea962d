/*
 * Opens the point rule page in a WebViewActivity. It uses the rule URL held by the first tab,
 * which is set from that tab's page-1 responses.
 */
package com.evberio.worker.worker.sign.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.utils.StringUtils2;

final class RuleClickListener implements View.OnClickListener {
	final PointDetailFragment fragment;

	RuleClickListener(PointDetailFragment pointDetailFragment) {
		this.fragment = pointDetailFragment;
	}

	@Override
	public final void onClick(View paramView) {
		String ruleUrl = ((PointFragment) this.fragment.fragments.get(0))
				.getRuleUrl();
		// A click does nothing while StringUtils2 reports the URL as empty.
		if (!StringUtils2.isEmpty(ruleUrl)) {
			Intent intent = new Intent(this.fragment.getActivity(),
					WebViewActivity.class);
			intent.putExtra("webview_url", ruleUrl);
			this.fragment.startActivity(intent);
		}
	}
}
