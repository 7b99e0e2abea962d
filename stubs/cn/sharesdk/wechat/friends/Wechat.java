/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (ShareSDK is served by no
 * registry). No real WeChat client is reached; see Platform for what a share does.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
	public static final String NAME = "Wechat";

	public Wechat(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
