/*
 * Opens the share dialog for an invitation, with InviteShareCallback customising the content for
 * inviterId and the caller's listener receiving each platform's result.
 */
package com.evberio.worker.common.ui;

import android.app.Activity;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evberio.worker.R;
import com.evberio.worker.common.app.InviteShareCallback;

public final class ShareHelper {
	public static void share(String platform, PlatformActionListener callback,
			Activity activity, long inviterId) {
		InviteShareCallback customizedCallback = new InviteShareCallback(
				inviterId, activity);

		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				activity.getString(R.string.app_name));
		oks.setTitle(activity.getString(R.string.app_name));
		oks.setShareContentCustomizeCallback(customizedCallback);
		// 隐藏新浪微博和Sharesdk朋友圈
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.addHiddenPlatform(WechatMoments.NAME);
		// With a null platform the user picks one from the list, minus the two hidden platforms;
		// otherwise the given platform is used directly.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		// 设置平台分享结果的回调
		oks.setCallback(callback);
		oks.show(activity);
	}
}
