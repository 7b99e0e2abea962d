/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.favorite.WechatFavorite platform (ShareSDK is served by no
 * registry). No real WeChat client is reached; see Platform for what a share does.
 */
package cn.sharesdk.wechat.favorite;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
	public static final String NAME = "WechatFavorite";

	public WechatFavorite(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
