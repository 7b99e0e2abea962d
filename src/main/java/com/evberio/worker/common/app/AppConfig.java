/*
 * Supplies the AppId value used in invite share links, plus a default share type.
 */
package com.evberio.worker.common.app;

import cn.sharesdk.framework.Platform;

public final class AppConfig {

    public static String APP_ID = "3";

    public static int DEFAULT_SHARE_TYPE = Platform.SHARE_WEBPAGE;

}
