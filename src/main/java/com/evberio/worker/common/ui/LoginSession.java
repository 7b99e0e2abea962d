/*
 * Keeps the logged-in user's LoginInfo in preferences under userId + "_personal_info" and memoises
 * it in the static cachedInfo; every write clears the cache and reloads it so later reads see the
 * new data. The cache is not tied to a user id and is refreshed only by saveInfo and saveValue.
 */
package com.evberio.worker.common.ui;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.communication.common.app.AppInitializer;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.login.activity.LoginActivity;

public final class LoginSession {
    public static LoginInfo cachedInfo = null;

    public static void saveInfo(Context context, LoginInfo login) {
        try {
			AppInitializer.ensureInitialized();
			String userId = ZpApplication.getInstance().getCurrentUser();
			PreferenceUtils.saveObject(context, userId + "_personal_info", LoginInfo.class, login);
		} catch (Exception e) {
			e.printStackTrace();
		}
        // The reload runs even when saving failed, so the cache then reflects whatever is already
        // stored.
        cachedInfo = null;
        cachedInfo = loadInfo(context);
    }

    public static LoginInfo loadInfo(Context context) {
    	if (cachedInfo == null) {
			String userId = ZpApplication.getInstance().getCurrentUser();
			LoginInfo loadInfo = PreferenceUtils.loadObject(context, userId + "_personal_info", LoginInfo.class, true);
			cachedInfo = loadInfo;
		}
    	return cachedInfo;
    }

    public static void saveValue(Context context, String key, Object value) {
    	AppInitializer.ensureInitialized();
		String userId = ZpApplication.getInstance().getCurrentUser();
		// Writes one field, such as "resumeIntegrity", under the same per-user name that saveInfo
		// uses.
		PreferenceUtils.put(context, userId + "_personal_info", key, value);
        cachedInfo = null;
        loadInfo(context);
    }
    
    public static boolean isAutoLogin(Context context) {
    	return PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getBoolean(context, "auto_login");
    }
    
    public static void goToLogin(Context context) {
    	// No NEW_TASK flag is added, so context must be an Activity.
    	Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
    }
}
