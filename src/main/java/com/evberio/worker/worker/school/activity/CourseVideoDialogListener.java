/*
 * Confirm handler for the no-Wi-Fi dialog. It holds the url captured when the dialog was set up
 * and plays it through CourseActivity.playVideo.
 */
package com.evberio.worker.worker.school.activity;

import com.evberio.common.view.ConfirmDialog;

final class CourseVideoDialogListener implements ConfirmDialog.ConfirmDialogListener {

	final CourseActivity activity;
	private final String videoUrl;
	CourseVideoDialogListener(CourseActivity activity,String url){
		this.activity = activity;
		this.videoUrl = url;
	}

	
	@Override
	public final void onClick(ConfirmDialog dialog) {
		activity.playVideo(videoUrl);
	}
}
