/*
 * Finishes the interest submit started by XingQuSubmitListener. The loading dialog closes first.
 * On flag 1, the activity's interestIds and diyInterestNames are saved to the session as
 * "interest" and "interestExt", and the returned resume and info integrity values are saved only
 * when non-empty; the activity then returns result -1 (Activity.RESULT_OK) and finishes. Other
 * flags show the server message and keep the screen open.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

final class XingQuSaveCallback extends ResponseHandler {
	final XingQuSubmitListener listener;

	XingQuSaveCallback(XingQuSubmitListener submitListener,
			Context context) {
		super(context);
		listener = submitListener;
	}

	@Override
	public final void onResult(int flag, String status, String msg,
			Object result) {
		LoginInfo info = (LoginInfo) result;
		DialogUtils.dismissLoading();
		if (flag == 1) {
			// The listener set these strings just before sending, so they match what this request
			// carried.
			LoginSession.saveValue(listener.activity, "interest", listener.activity.interestIds);
			LoginSession.saveValue(listener.activity, "interestExt", listener.activity.diyInterestNames);
			String resume = info.getResumeIntegrity();
			String welfare = info.getInfoIntegrity();
			if (!StringUtils2.isEmpty(resume))
				LoginSession.saveValue(listener.activity, "resumeIntegrity", resume);
			if (!StringUtils2.isEmpty(welfare))
				LoginSession.saveValue(listener.activity, "infoIntegrity", welfare);
			ToastUtils.showToast(listener.activity, listener.activity
					.getString(R.string.save_success));
			Intent intent = new Intent();
			listener.activity.setResult(-1, intent);
			listener.activity.finish();
		} else {
			ToastUtils.showToast(listener.activity, msg);
		}
	}
}
