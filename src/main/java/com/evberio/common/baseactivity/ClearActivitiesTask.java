/*
 * Runnable posted by ActivityStack that walks the given list from its end, finishing each activity
 * and removing it from the shared list until it reaches target; with a null target it finishes
 * every entry.
 */
package com.evberio.common.baseactivity;

import android.app.Activity;

import java.util.List;

final class ClearActivitiesTask implements Runnable {
		private final Activity target;
		private final List activities;
		final ActivityStack stack;

		ClearActivitiesTask(ActivityStack stack,List activities, Activity activity) {
			this.stack = stack;
			this.activities = activities;
			this.target = activity;
		}

		@Override
		public final void run() {
			for (int i = this.activities.size() - 1; i >= 0; i--) {
				Activity activity = (Activity)this.activities.get(i);
				
				if ((activity != null) && activity.equals(this.target)) {
					break;
				}
				activity.finish();
				
				ActivityStack.activities.remove(activity);
			}
		}
	}
