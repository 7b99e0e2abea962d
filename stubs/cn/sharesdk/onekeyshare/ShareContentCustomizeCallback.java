/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (ShareSDK is
 * served by no registry): lets the app fill in the content for the platform the user picked.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
