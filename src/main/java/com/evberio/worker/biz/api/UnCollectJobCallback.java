/*
 * Callback for unCollectJob that hands the handler and reply type to AjaxCallback; parseResponse
 * ignores its input and returns null for the Void payload.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;

import java.lang.reflect.Type;

final class UnCollectJobCallback extends AjaxCallback {
    
    UnCollectJobCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public Void parseResponse(Object object) throws Exception {
        return null;
    }
}
