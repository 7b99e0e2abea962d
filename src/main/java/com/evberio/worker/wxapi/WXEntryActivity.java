/*
 * Receives WeChat callbacks through the ShareSDK handler base. A request from WeChat opens this
 * app's launch activity, and a show-message request carrying app-extend content shows that
 * content's extra info in a toast.
 */
package com.evberio.worker.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** 微信客户端回调activity */
public class WXEntryActivity extends WechatHandlerActivity {
	/**
	 * 微信发送请求到第三方应用时，会回调到该方法
	 * @param msg 请求内容
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg){
		//启动第三方应用
		PackageManager packageManager = getPackageManager();
		// The launch intent is resolved for this same package, so the app's launcher activity is
		// started.
		Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
	}
	
	/**
	 * 微信请求展示消息时，会回调到该方法
	 * @param msg 消息内容
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg){
		// A null message, a missing media object or any other media type is ignored without any
		// feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
