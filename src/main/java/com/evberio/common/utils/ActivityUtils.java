package com.evberio.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import java.util.List;

/**
 * Activity and list helpers.
 */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	/**
	 * True when this app's process is the foreground process (one of its screens is shown).
	 */
	public static boolean isForeground(Context context) {
		if (context == null) {
			return false;
		}
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			if (processes == null) {
				return false;
			}
			String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.processName.equals(packageName)) {
					return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Top offset, in pixels, of the list child at the given index of the visible children (header
	 * views included); 0 when there is no such child, e.g. before the list has laid it out.
	 */
	public static int getItemTop(int index, ListView listView, Adapter adapter) {
		if (listView == null || adapter == null || adapter.getCount() == 0) {
			return 0;
		}
		View child = listView.getChildAt(index);
		return child == null ? 0 : child.getTop();
	}
}
