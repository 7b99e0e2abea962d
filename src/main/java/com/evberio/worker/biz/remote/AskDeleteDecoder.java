package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.TypedAjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class AskDeleteDecoder extends TypedAjaxCallback {

    public AskDeleteDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object processData(Object object) throws Exception {
        Void data = (Void) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
