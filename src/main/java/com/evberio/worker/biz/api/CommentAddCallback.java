/*
 * Callback for addComment; parseResponse casts the object it is given to RatingResponseInfo and
 * returns it unchanged, returning null for null input and throwing ClassCastException for any
 * other type.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.entity.net.RatingResponseInfo;

import java.lang.reflect.Type;

final class CommentAddCallback extends AjaxCallback {
    
    CommentAddCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public RatingResponseInfo parseResponse(Object object) throws Exception {
        RatingResponseInfo info = (RatingResponseInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
