package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.RequestCallback;

import java.lang.reflect.Type;

final class CommentLikeCallback extends RequestCallback {
    
    CommentLikeCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public Void convert(Object object) throws Exception {
        return null;
    }

}
