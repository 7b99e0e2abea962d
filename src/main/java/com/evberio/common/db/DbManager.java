package com.evberio.common.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/**
 * Holds the database of the current user: one SQLite file per user id ("user_<userId>.db"),
 * opened by init and closed by clear or by the next init.
 */
public final class DbManager {
	private static DbManager instance;

	private DbHelper helper;
	private String userId;

	private DbManager() {
	}

	public static synchronized DbManager getInstance() {
		if (instance == null) {
			instance = new DbManager();
		}
		return instance;
	}

	/**
	 * Opens the database of userId with the given schema version; the previous user's database is
	 * closed first.
	 */
	public synchronized void init(Context context, String userId, int version, DbConfig config) {
		closeHelper();
		Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.helper = new DbHelper(appContext, "user_" + userId + ".db", version, config);
		this.userId = userId;
	}

	/** Helper of the current user's database, or null before init / after clear. */
	public synchronized OrmLiteSqliteOpenHelper getHelper() {
		return helper;
	}

	/** User id whose database is open, or null. */
	public synchronized String getUserId() {
		return userId;
	}

	private void closeHelper() {
		if (helper != null) {
			try {
				helper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			helper = null;
		}
		userId = null;
	}

	/** Closes the open database (on logout). */
	public static synchronized void clear() {
		if (instance != null) {
			synchronized (instance) {
				instance.closeHelper();
			}
		}
	}
}
