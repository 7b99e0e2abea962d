/*
 * Decoder for DiscussionApiImpl.saveRespond; parseResponse casts the parsed payload to RespondInfo
 * and returns it unchanged, null included.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.RespondInfo;

import java.lang.reflect.Type;

final class RespondSaveDecoder extends AjaxCallback {

    public RespondSaveDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // A payload of another type throws ClassCastException here.
        RespondInfo data = (RespondInfo) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
