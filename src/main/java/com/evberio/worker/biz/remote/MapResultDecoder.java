package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.TypedAjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.Map;

final class MapResultDecoder extends TypedAjaxCallback {

    public MapResultDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object processData(Object object) throws Exception {
        Map data = (Map) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
