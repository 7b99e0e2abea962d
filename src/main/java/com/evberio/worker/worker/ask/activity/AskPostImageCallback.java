package com.evberio.worker.worker.ask.activity;

import android.content.Context;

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
        // Status is not checked. Any non-null map stores the three image fields, then continues
        // with requestKey. A null map stops here silently.
        Map<String, String> map = (Map)result;
        if (map != null) {
            activity.imageId = (String) map.get("imageId");
            activity.thumbUrl = (String) map.get("imgThumbUrl");
            activity.imageUrl = (String) map.get("imgUrl");
            AskPostActivity.access$2400(activity, this.requestKey);
        }
    }
}
