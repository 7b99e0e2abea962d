/*
 * Handles the server reply to deleting a network image. On code 1 it records the url as deleted
 * and removes the image at the saved position if any remain. It closes the activity once no images
 * are left. The server tip is toasted for every code.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class DeleteImageCallback extends ResponseHandler {
	final DeleteImageDialogListener parent;
	private final int position;
	private final String url;

	DeleteImageCallback(DeleteImageDialogListener parent, Context context,
			String url, int position) {
		super(context);
		this.parent = parent;
		this.url = url;
		this.position = position;
	}

	@Override
	public final void onResult(int arg0, String arg1,
			String responseTip, Object obj) {
		if (arg0 == 1) {
			parent.activity.deletedImages.add(url);
			if (parent.activity.images.size() > 0) {
				parent.activity.removeImage(position);
			}
			if (parent.activity.images.size() <= 0) {
				parent.activity.finish();
			}
		}

		ToastUtils.showToast(parent.activity, responseTip);
	}
}
