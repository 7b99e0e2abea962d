/*
 * Confirm handler for deleting one image. An http or https url is deleted on the server, and
 * DeleteImageCallback handles the reply. Any other url is removed locally at once, and the
 * activity is closed when no images remain.
 */
package com.evberio.worker.worker.my.activity;

import android.webkit.URLUtil;

import com.evberio.common.view.ConfirmDialog;

final class DeleteImageDialogListener implements
		ConfirmDialog.ConfirmDialogListener {
	final ImageViewDeleteActivity activity;
	private final int position;
	private final String url;

	DeleteImageDialogListener(ImageViewDeleteActivity activity, String url, int position) {
		this.activity = activity;
		this.url = url;
		this.position = position;
	}

	@Override
	public final void onClick(ConfirmDialog dialog) {
		if (URLUtil.isNetworkUrl(url)) {
			activity.bizService.deletePhoto(activity.targetId, url, new DeleteImageCallback(this,
					activity, url, position));
		} else {
			if (activity.images.size() > 0) {
				activity.deletedImages.add(url);
				activity.removeImage(position);
			}
			if (activity.images.size() <= 0) {
				activity.finish();
			}
		}
	}
}
