/*
 * Loads hot search words for SearchNearbyActivity from a comma-separated work-type string. On
 * success it replaces hotWords with the non-empty parts, saves the raw string under search_worker
 * and rebuilds the hot tags. Other statuses show the server message.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.TypeName;

final class WorkTypeCallback extends ResponseHandler {
    final SearchNearbyActivity activity;
    
    WorkTypeCallback(SearchNearbyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int callbackStatus, String tips, String msg, Object tag) {
        TypeName typeName = (TypeName) tag;
        if (callbackStatus == 1) {
            String str = typeName.getWorkTypeName();
            if (!StringUtils2.isEmpty(str)) {
                // Empty parts are skipped, so "a,,b" gives two words. An empty or missing string
                // leaves the old words and tags untouched.
                String[] split = str.split(",");
                activity.hotWords.clear();
                for (int i = 0; i < split.length; i++) {
                    if (!StringUtils2.isEmpty(split[i])) {
                        activity.hotWords.add(split[i]);
                    }
                }
                activity.prefs.putString(activity, "search_worker", str);
                activity.buildHotTags();
            }
        } else {
            ToastUtils.showToast(activity, msg);
        }
    }
}
