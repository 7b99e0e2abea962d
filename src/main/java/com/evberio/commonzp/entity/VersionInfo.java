package com.evberio.commonzp.entity;

/**
 * Version check result from the server (Gson bean). releaseType 1 = forced update, 0 = optional.
 */
public class VersionInfo {
	private int releaseType;
	private int versionCode;
	private String updateMsg;
	private String updatePath;

	public int getReleaseType() {
		return releaseType;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getUpdateMsg() {
		return updateMsg;
	}

	public String getUpdatePath() {
		return updatePath;
	}
}
