package com.evberio.common.baseactivity;

import android.app.Activity;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a static list of live activities in creation order.
 */
public final class ActivityStack {
	/**
	 * Copy-on-write lets ClearActivitiesTask and removeActivity change the list while other code
	 * iterates it.
	 */
	static List<Activity> activities = new CopyOnWriteArrayList<Activity>();

	private static ActivityStack instance;
	private boolean clearing = false;

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 添加Activity到队列
	 */
	public final void addActivity(Activity activity) {
		if (activities == null||clearing) {
			activities = new CopyOnWriteArrayList<Activity>();
			clearing = false;
		}
		activities.add(activity);
	}

	/**
	 * new Handler() binds to the looper of the thread that first calls getInstance.
	 */
	private Handler handler = new Handler();

	/**
	 * 关闭所有Activity
	 */
	public final void finishAll() {
		// After clearing is set, the next addActivity starts a new list, so activities created
		// after this call are not in the list passed to ClearActivitiesTask.
		List<Activity> copy = activities;
		
		clearing = true;
		handler.post(new ClearActivitiesTask(this,copy,null));
		
	}

	/**
	 * 关闭指定Activity上面的所有Activity
	 */
	public final void finishAbove(Activity act) {
		List<Activity> copy = activities;
		if (act != null) {
			handler.post(new ClearActivitiesTask(this,copy,act));
		}
	}

	/**
	 * 根据类名判断是否已经打开
	 * 
	 * @param className
	 * @return true or false
	 */
	public static boolean isActivityOpen(String className) {
		if (activities != null && !activities.isEmpty()) {// 对象不为空/元素不为空
			// Compares fully qualified class names, starting from the newest activity.
			for (int i = activities.size() - 1; i >= 0; i--) {
				Activity activity = activities.get(i);
				if (activity.getClass().getName().equals(className)) {
					return true;
				}
			}
		}
		return false;
	}

	public static void removeActivity(Activity activity) {
		if (activity != null) {// 不为空时候移除
			activities.remove(activity);
		}
	}

	/**
	 * 获取前一个Activity
	 */
	public static Activity getPreviousActivity() {
		Activity activity = null;
		// Returns the second-newest entry, or null when fewer than two are registered.
		if (!activities.isEmpty() && activities.size() > 1) {// 前一个activity存在
			activity = activities.get(activities.size() - 2);
		}
		return activity;
	}
}
