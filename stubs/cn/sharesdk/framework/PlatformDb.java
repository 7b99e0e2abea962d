/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (ShareSDK is served by no registry):
 * the authorisation record of one platform, kept in memory for the life of the process.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
	private static final HashMap<String, PlatformDb> DBS = new HashMap<String, PlatformDb>();

	private final String platformName;
	private String userId;

	private PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	static synchronized PlatformDb of(String platformName) {
		PlatformDb db = DBS.get(platformName);
		if (db == null) {
			db = new PlatformDb(platformName);
			DBS.put(platformName, db);
		}
		return db;
	}

	static synchronized void clearAll() {
		DBS.clear();
	}

	/** The account id on the platform (for QQ the openId). */
	public String getUserId() {
		return userId;
	}

	/** The platform's name, e.g. "QQ" (ShareSDK's own spelling of the method). */
	public String getPlatformNname() {
		return platformName;
	}

	boolean isValid() {
		return userId != null;
	}

	void removeAccount() {
		userId = null;
	}

	/** Stores an authorisation; used by the platform classes. */
	public void putAccount(String userId) {
		this.userId = userId;
	}
}
