package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.RequestCallback;
import com.evberio.worker.entity.net.SameProvincePersonListInfo;

import java.lang.reflect.Type;

final class FellowListCallback extends RequestCallback {
    
    FellowListCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public SameProvincePersonListInfo convert(Object object) throws Exception {
        SameProvincePersonListInfo info = (SameProvincePersonListInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
