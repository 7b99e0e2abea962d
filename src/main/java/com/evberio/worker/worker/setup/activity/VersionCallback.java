/*
 * Stores the server's latest version on AboutActivity. When its code is above the installed
 * versionCode, it shows the new-version dot and a toast. Non-success states change nothing.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.ToastUtils;
import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 版本检测回调
 */
final class VersionCallback extends ResponseHandler {
	final AboutActivity activity;

	VersionCallback(AboutActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int state, String t,
			String describe, Object obj) {
		VersionInfo info = (VersionInfo) obj;
		if (1 == state) {
			activity.latestVersion = info;
			// A successful reply with no VersionInfo leaves latestVersion null, which hides the
			// dot and keeps the update row inert.
			if (activity.latestVersion != null) {
				activity.updatePath = activity.latestVersion.getUpdatePath();
			}
			if (activity.latestVersion != null
					&& activity.versionCode < activity.latestVersion
							.getVersionCode()) {
				activity.updatePoint.setVisibility(View.VISIBLE);
				ToastUtils.showToast(activity, "发现新版本");
			} else {
				activity.updatePoint.setVisibility(View.INVISIBLE);
			}
		}
	}
}
