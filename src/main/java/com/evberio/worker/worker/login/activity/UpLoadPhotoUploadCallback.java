/*
 * Completes the head-photo upload for UpLoadPhotoActivity. On retCode 1 it saves the returned
 * headUrl, headThumbUrl and integrity values into LoginSession, then logs the user in with the
 * stored loginInfo. It then shows the new head image and either returns to an open MainActivity or
 * starts one. Any other code only shows the server message as a toast.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Context;

import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.MainActivity;

import java.util.Map;

final class UpLoadPhotoUploadCallback extends ResponseHandler {

	final UpLoadPhotoActivity activity;

	UpLoadPhotoUploadCallback(UpLoadPhotoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int retCode, String errCode, String errMsg, Object retExt) {
		// retExt is expected to be a map from string keys to string values; the cast is unchecked.
		@SuppressWarnings("unchecked")
		Map<String, String> resultInfo = (Map<String, String>) retExt;
		DialogUtils.dismissLoading();
		if (1 == retCode) {
			ToastUtils.showToast(activity, R.string.regist_upload_head_success);
			// All three values are saved before the login call below.
			LoginSession.saveValue(activity, "headUrl", resultInfo.get("headUrl"));
  			LoginSession.saveValue(activity, "headThumbUrl", resultInfo.get("headThumbUrl"));
  			LoginSession.saveValue(activity, "integrity", resultInfo.get("integrity"));
  			
  			activity.login(String.valueOf(activity.loginInfo.getUserId()), activity.loginInfo.getPassword());
			// An empty headUrl falls back to the default head drawable. Otherwise the image is
			// loaded at the view's width, with the default head resource and bitmap passed along.
			if (!StringUtils2.isEmpty(resultInfo.get("headUrl"))) {
				((ImageQuery) activity.imageAquery.id(activity.headImage)).image(resultInfo.get("headUrl"), false,
						ViewUtils.getViewWidth(activity.headImage), R.drawable.commu_default_head, activity.defaultHead, CacheType.Cache.heads, null, null);
			} else {
				activity.headImage.setImageResource(R.drawable.commu_default_head);
			}
			ActivityStack.getInstance();
			// As in the login callbacks, an open MainActivity is reused: the activities above the
			// top activity are finished, the splash is skipped and a back is dispatched.
			if (ActivityStack.isActivityOpen(MainActivity.class.getName())) {
				ActivityStack.getInstance().finishAbove(((ZpApplication) ZpApplication.getInstance()).getTopActivity());
				MainActivity.skipSplash();
				DialogBackRegistry.dispatchBack();
			} else {
				activity.openMainActivity();
			}
		} else {
			ToastUtils.showToast(activity, errMsg);
		}
	}
}
