/*
 * Ends the praise request sent by DiscussionApiImpl.setPraise: parseResponse returns
 * AjaxCallback's parsed payload unchanged.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class PraiseCheckDecoder extends AjaxCallback {

    public PraiseCheckDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // Void has no instances, so a non-null payload makes this cast throw ClassCastException.
        Void data = (Void) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
