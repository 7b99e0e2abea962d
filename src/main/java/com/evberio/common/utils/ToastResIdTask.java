/*
 * Runnable that ToastUtils posts to the UI thread. It cancels the toast stored in ToastUtils.toast
 * and replaces it with a short toast built from the string resource id.
 */
package com.evberio.common.utils;

import android.app.Activity;
import android.widget.Toast;

final class ToastResIdTask implements Runnable {
	
	private final Activity activity;
	private final int resId;

	ToastResIdTask(final Activity activity, final int resId){
		this.activity = activity;
		this.resId = resId;
	}

	@Override
	public final void run() {
		try {
			if(ToastUtils.toast != null){
				ToastUtils.toast.cancel();
				ToastUtils.toast = null;
			}
			ToastUtils.toast = Toast.makeText(activity, resId, Toast.LENGTH_SHORT);
			ToastUtils.toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
