/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatClientNotExistException (served by no
 * registry): the error a WeChat share reports when no WeChat client is installed.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
	private static final long serialVersionUID = 1L;

	public WechatClientNotExistException() {
		super("WeChat client is not installed");
	}
}
