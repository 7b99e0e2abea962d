/*
 * Runs on UpLoadPhotoActivity's worker thread. It shows a loading dialog that cannot be cancelled
 * and starts uploading photoPath, handing the reply to UpLoadPhotoUploadCallback; any exception is
 * only printed.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.utils.DialogUtils;

final class UpLoadPhotoRunnable implements Runnable {

	final UpLoadPhotoActivity activity;

	UpLoadPhotoRunnable(UpLoadPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			DialogUtils.showLoading(activity);
			DialogUtils.setLoadingCancelable(false);
			activity.userBiz.uploadHeadPhoto(activity.photoPath, new UpLoadPhotoUploadCallback(activity, activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
