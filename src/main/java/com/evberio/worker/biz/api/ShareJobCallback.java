/*
 * Callback for shareJob; it returns the parsed map as is.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;

import java.lang.reflect.Type;
import java.util.Map;

final class ShareJobCallback extends AjaxCallback {
    
    ShareJobCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public Map<String, String> parseResponse(Object object) throws Exception {
        // Erasure limits this cast to a Map check; entry types go unchecked until they are read.
        Map<String, String> map = (Map<String, String>) object;
        if (map != null) {
            return map;
        }
        return null;
    }

}
