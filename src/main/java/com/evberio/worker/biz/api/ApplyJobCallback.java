/*
 * Callback for applyJob; parseResponse casts its input to Void and returns it when non-null, else
 * null, and since Void has no instances the result is always null.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;

import java.lang.reflect.Type;

final class ApplyJobCallback extends AjaxCallback {
    
    ApplyJobCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public Void parseResponse(Object object) throws Exception {
        Void info = (Void) object;
        if (info != null) {
            return info;
        }
        return null;
    }
}
