/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (served by no registry):
 * the activity the WeChat client opens to hand a message to the app. There is no WeChat client
 * here, so nothing delivers a message: the screen closes at once. Subclasses override the two
 * hooks, which the real SDK calls with the client's message.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

	/** WeChat asks the app to open (hook for subclasses). */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat asks the app to show a message (hook for subclasses). */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
