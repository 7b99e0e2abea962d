/*
 * Sets up the action bar and the WebView from the intent, then loads the URL. A caller's title
 * wins over the page's own, which the chrome client applies only while hasTitle is false. Links
 * stay inside this WebView, the back key walks its history before leaving, and the WebView is
 * destroyed with the activity.
 */
package com.evberio.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evberio.common.R;
import com.evberio.common.view.ActionbarView;

/**
 * Shows a web page or a bundled asset page. Extras: "webview_url", "webview_title" (else the
 * page title is shown) and "webview_button_show" (a reload button in the action bar).
 */
public class WebViewActivity extends Activity {
	private WebView webView;
	private ActionbarView actionBar;
	private boolean hasTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_webview_activity);
		actionBar = (ActionbarView) findViewById(R.id.common_webview_actionbar);
		webView = (WebView) findViewById(R.id.common_webview);

		Intent intent = getIntent();
		String title = intent.getStringExtra("webview_title");
		// Kept in a field because onReceivedTitle runs for every loaded page and must not
		// overwrite a caller's title.
		hasTitle = !TextUtils.isEmpty(title);
		if (hasTitle) {
			actionBar.setTitle(title);
		}
		if (intent.getBooleanExtra("webview_button_show", false)) {
			actionBar.setRightText(R.string.common_webview_reload);
			actionBar.setOnRightClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					webView.reload();
				}
			});
			actionBar.showRightView();
		}

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation in this view instead
				// of handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				if (!hasTitle && pageTitle != null) {
					actionBar.setTitle(pageTitle);
				}
			}
		});
		String url = intent.getStringExtra("webview_url");
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps through earlier pages first; the activity closes only when there is no
		// history.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
}
