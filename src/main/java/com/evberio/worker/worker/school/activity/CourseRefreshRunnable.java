/*
 * Ends the pull-to-refresh state of the course grid. CourseRefreshListener posts it to the
 * activity handler when no pages remain.
 */
package com.evberio.worker.worker.school.activity;

final class CourseRefreshRunnable implements Runnable {
	final CourseRefreshListener refreshListener;
	CourseRefreshRunnable(CourseRefreshListener listener){
		this.refreshListener = listener;
	}
	@Override
	public final void run() {
		refreshListener.activity.refreshView.onRefreshComplete();
	}
}
