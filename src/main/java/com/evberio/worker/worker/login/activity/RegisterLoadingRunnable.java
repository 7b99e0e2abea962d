/*
 * When run, shows the common_login_loading dialog over RegisterActivity; the caller decides when
 * it runs.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;

final class RegisterLoadingRunnable implements Runnable {

	final RegisterActivity activity;

	RegisterLoadingRunnable(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		DialogUtils.showLoading(activity, R.string.common_login_loading);
	}
}
