/*
 * Extends the image browser so that each image can be deleted after a confirmation dialog, for the
 * target whose id comes from the "targetId" extra. The deletion goes through a
 * DeleteImageDialogListener built with the image url and position. When the activity finishes with
 * a non-empty deletedImages list, it returns result code 3000 to its caller.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;

import java.util.ArrayList;

public class ImageViewDeleteActivity extends ImageBrowseActivity {
	ApiService bizService;
	long targetId;

	ArrayList<String> deletedImages = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bizService = new ApiServiceImpl(this);
		Intent intent = getIntent();
		if (intent.hasExtra("targetId")) {
			// If the extra is absent, targetId keeps its field default of 0.
			targetId = intent.getLongExtra("targetId", -1);
		}
		deletedImages.clear();
	}

	@Override
	public final void onDeleteImage(int position, String url) {
		try {
			ConfirmDialog dialog = DialogUtils.createMessageDialog(this);
			dialog.setMessage(getString(R.string.worker_dialog_content));
			dialog.setCancelable(true);
			// A touch outside the dialog does not close it, but the back key can, because the
			// dialog is cancelable.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnConfirmListener(new DeleteImageDialogListener(this, url, position));
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// Result code 3000 is set only when at least one image was recorded as deleted. Otherwise
		// the result is left as it was.
		if (null != deletedImages && deletedImages.size() > 0)
			setResult(3000);
		super.finish();
	}

}
