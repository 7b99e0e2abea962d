/*
 * Runnable that ToastUtils posts to the UI thread. It cancels the toast stored in ToastUtils.toast
 * and replaces it with a short toast showing the given text.
 */
package com.evberio.common.utils;

import android.app.Activity;
import android.widget.Toast;

final class ToastStringTask implements Runnable {
	
	private final Activity activity;
	private final String text;

	ToastStringTask(final Activity activity, final String text){
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		try {
			if(ToastUtils.toast != null){
				ToastUtils.toast.cancel();
				ToastUtils.toast = null;
			}
			ToastUtils.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
			ToastUtils.toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
