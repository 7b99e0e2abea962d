/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is served by no registry):
 * start/stop of the SDK and look-up of a platform by name. No network is used.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
	/** Every platform name the stand-in knows, in the order the share panel lists them. */
	public static final String[] PLATFORM_NAMES = { QQ.NAME, QZone.NAME, Wechat.NAME,
			WechatMoments.NAME, WechatFavorite.NAME, SinaWeibo.NAME, ShortMessage.NAME };

	private static Context appContext;

	private ShareSDK() {
	}

	public static synchronized void initSDK(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext()
				: context;
	}

	/** Releases the SDK: the stored authorisations are dropped. */
	public static synchronized void stopSDK(Context context) {
		PlatformDb.clearAll();
		appContext = null;
	}

	/** The platform called name, or null for a name the SDK does not know. */
	public static Platform getPlatform(Context context, String name) {
		Context ctx = context != null ? context : appContext;
		if (QQ.NAME.equals(name)) {
			return new QQ(ctx);
		} else if (QZone.NAME.equals(name)) {
			return new QZone(ctx);
		} else if (Wechat.NAME.equals(name)) {
			return new Wechat(ctx);
		} else if (WechatMoments.NAME.equals(name)) {
			return new WechatMoments(ctx);
		} else if (WechatFavorite.NAME.equals(name)) {
			return new WechatFavorite(ctx);
		} else if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo(ctx);
		} else if (ShortMessage.NAME.equals(name)) {
			return new ShortMessage(ctx);
		}
		return null;
	}
}
