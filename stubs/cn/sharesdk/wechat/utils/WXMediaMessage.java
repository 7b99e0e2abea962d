/*
 * Stand-in for the WeChat SDK message class cn.sharesdk.wechat.utils.WXMediaMessage as ShareSDK
 * ships it (served by no registry): a message from the WeChat client and its payload.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	/** The payload, e.g. a WXAppExtendObject. */
	public Object mediaObject;
}
