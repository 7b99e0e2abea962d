/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (ShareSDK is served by no registry).
 * No QQ client or server is reached. Authorisation takes the account from Java system properties:
 * "sharesdk.qq.openid" (the openId), "sharesdk.qq.nickname" and "sharesdk.qq.figureurl" (the
 * head picture, figureurl_qq_2; empty when unset); with no openId set the user is taken to have
 * cancelled.
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {
	public static final String NAME = "QQ";

	public QQ(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}

	/** Authorises with the configured account and reports its profile (action 8). */
	@Override
	public void showUser(String account) {
		String openId = System.getProperty("sharesdk.qq.openid");
		if (openId == null || openId.length() == 0) {
			deliverCancel(ACTION_USER_INFOR);
			return;
		}
		String nickname = System.getProperty("sharesdk.qq.nickname", "");
		getDb().putAccount(openId);
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("nickname", nickname);
		res.put("figureurl_qq_2", System.getProperty("sharesdk.qq.figureurl", ""));
		deliverComplete(ACTION_USER_INFOR, res);
	}
}
