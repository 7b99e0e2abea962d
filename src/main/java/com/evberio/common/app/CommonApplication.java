package com.evberio.common.app;

import android.app.Application;

/**
 * Application base of the common layer: the process-wide instance and the id of the user whose
 * data (preferences, caches, database) is in use.
 */
public class CommonApplication extends Application {
	/** Set by the concrete application in its onCreate. */
	protected static CommonApplication instance;

	private String userId;

	public static CommonApplication getInstance() {
		return instance;
	}

	/** Id of the current user, or null when nobody is logged in. */
	public String getCurrentUser() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
