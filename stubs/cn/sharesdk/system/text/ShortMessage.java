/*
 * Stand-in for ShareSDK's cn.sharesdk.system.text.ShortMessage platform (ShareSDK is served by no
 * registry). No real SMS app is reached; see Platform for what a share does.
 */
package cn.sharesdk.system.text;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
	public static final String NAME = "ShortMessage";

	public ShortMessage(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
