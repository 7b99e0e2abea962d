package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.RequestCallback;

import java.lang.reflect.Type;

final class ApplyJobCallback extends RequestCallback {
    
    ApplyJobCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public Void convert(Object object) throws Exception {
        Void info = (Void) object;
        if (info != null) {
            return info;
        }
        return null;
    }
}
