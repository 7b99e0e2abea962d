/*
 * Callback for getInterviewInfo; parseResponse casts its input to SignUpInfo and returns it
 * unchanged, or null for null input, throwing ClassCastException for other types.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.entity.net.SignUpInfo;

import java.lang.reflect.Type;

final class InterviewInfoCallback extends AjaxCallback {
    
    InterviewInfoCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public SignUpInfo parseResponse(Object object) throws Exception {
        SignUpInfo info = (SignUpInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
