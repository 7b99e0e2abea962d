package com.evberio.worker.worker.ask.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

final class AskPostImageCallback extends ResponseHandler {
	final AskPostActivity activity;
    private final String requestKey;

    AskPostImageCallback(AskPostActivity askPostActivity, Context context, String str) {
        super(context);
    	activity = askPostActivity;
        this.requestKey = str;
    }

    @Override
    public final void onResult(int status, String desc, String msg, Object result) {
        // On success the three image fields are stored, then the question is posted with
        // requestKey. Otherwise the loading dialog closes and the message is shown.
        Map<String, String> map = (Map)result;
        if (status == 1 && map != null) {
            activity.imageId = (String) map.get("imageId");
            activity.thumbUrl = (String) map.get("imgThumbUrl");
            activity.imageUrl = (String) map.get("imgUrl");
            AskPostActivity.doPostQuestion(activity, this.requestKey);
        } else {
            DialogUtils.dismissLoading();
            ToastUtils.showToast(activity, msg);
        }
    }
}
