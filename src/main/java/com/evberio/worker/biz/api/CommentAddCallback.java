package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.RequestCallback;
import com.evberio.worker.entity.net.RatingResponseInfo;

import java.lang.reflect.Type;

final class CommentAddCallback extends RequestCallback {
    
    CommentAddCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public RatingResponseInfo convert(Object object) throws Exception {
        RatingResponseInfo info = (RatingResponseInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
