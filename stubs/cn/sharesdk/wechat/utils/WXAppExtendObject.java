/*
 * Stand-in for the WeChat SDK payload cn.sharesdk.wechat.utils.WXAppExtendObject as ShareSDK
 * ships it (served by no registry): app-defined data sent back by the WeChat client.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	/** The app's own text carried in the message. */
	public String extInfo;
}
