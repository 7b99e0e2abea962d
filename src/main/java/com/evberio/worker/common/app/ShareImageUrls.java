package com.evberio.worker.common.app;

/**
 * 常用分享图片地址常量
 *
 */
public final class ShareImageUrls {
	
	/**108logo分享url地址**/
	public static final String LOGO_108_URL = new StringBuilder("http://img.example/pic/logo/logo_108.png").append("?timestamp=").append(System.currentTimeMillis()).toString();
	/**分享图片地址**/
	public static final String SHARE_PIC_URL = new StringBuilder("http://img.example/pic/share/share_pic.png").append("?timestamp=").append(System.currentTimeMillis()).toString();
	/**120logo分享url地址**/
	public static final String LOGO_120_URL = new StringBuilder("http://img.example/pic/logo/logo_120.png").append("?timestamp=").append(System.currentTimeMillis()).toString();

}
