/*
 * Decoder for saveAsk: returns the parsed map unchanged and raw-typed, so its String-to-Long
 * element types rest on AskSaveTypeToken.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.Map;

final class MapResultDecoder extends AjaxCallback {

    public MapResultDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // Raw cast; a non-Map payload throws ClassCastException.
        Map data = (Map) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
