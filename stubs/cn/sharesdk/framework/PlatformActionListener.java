/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (ShareSDK is served by no
 * registry): the result callback of a share or an authorisation.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
