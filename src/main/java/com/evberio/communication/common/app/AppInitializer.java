package com.evberio.communication.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.evberio.common.utils.StringUtils2;

/**
 * Restores the session's user id after a process start: when the application has no user id and
 * auto-login is on, the id saved at the last login (SHARE_TEMP_INFOS/tem_userId) is used.
 */
public final class AppInitializer {
	private static boolean initialized = false;

	private AppInitializer() {
	}

	public static synchronized void ensureInitialized() {
		CommunicationApplication app = CommunicationApplication.getInstance();
		if (app == null) {
			return;
		}
		if (initialized && !StringUtils2.isEmpty(app.getCurrentUser())) {
			return;
		}
		if (StringUtils2.isEmpty(app.getCurrentUser())) {
			SharedPreferences sp = app.getSharedPreferences("SHARE_TEMP_INFOS", Context.MODE_PRIVATE);
			if (sp.getBoolean("auto_login", false)) {
				String savedId = sp.getString("tem_userId", null);
				if (!StringUtils2.isEmpty(savedId)) {
					app.setUserId(savedId);
				}
			}
		}
		initialized = true;
	}

	/** Forgets the restored session, so the next ensureInitialized looks again. */
	public static synchronized void clearSessionCache() {
		initialized = false;
	}
}
