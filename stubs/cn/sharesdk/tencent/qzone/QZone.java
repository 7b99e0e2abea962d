/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (ShareSDK is served by no
 * registry). No real QQ space is reached; see Platform for what a share does.
 */
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
