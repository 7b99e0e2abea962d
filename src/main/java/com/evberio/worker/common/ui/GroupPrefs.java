/*
 * Stores sync timestamps for friends, groups and group members in the "GROUP_PREF_INFOS" store,
 * keyed by the current user's id so each account keeps its own values; every getter returns -1
 * when nothing is stored.
 */
package com.evberio.worker.common.ui;

import android.content.Context;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.common.app.ZpApplication;

public final class GroupPrefs {
	public static long getFriendTime(Context context) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		// For user "42" the key is "42_friendTime".
		String key = userId + "_" + "friendTime";
        return PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").getLong(context, key, -1L);
    }
	
	public static long getGroupTime(Context context) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		// The key is userId + "__groupTime" with two underscores, e.g. "42__groupTime"; the setter
		// builds the same key.
		String key = userId + "_" +"_groupTime";
        return PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").getLong(context, key, -1L);
    }
	
	public static void setGroupTime(Context context, long groupTime) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "_" +"_groupTime";
        PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").putLong(context, key, groupTime);
    }
	
	public static long getGroupMemTime(Context context, long groupId) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		// For user "42" and group 7 the key is "42_7__groupMemTime", matching setGroupMemTime.
		String key = userId + "_" + groupId + "_" +"_groupMemTime";
        return PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").getLong(context, key, -1L);
    }
	
	public static void setGroupMemTime(Context context, long groupId, long groupMemTime) {
		String userId = ZpApplication.getInstance().getCurrentUser();
		String key = userId + "_" + groupId + "_" +"_groupMemTime";
        PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").putLong(context, key, groupMemTime);
    }
}
