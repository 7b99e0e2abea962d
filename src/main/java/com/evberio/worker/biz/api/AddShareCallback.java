package com.evberio.worker.biz.api;

import com.evberio.common.aquery.RequestCallback;

import java.lang.reflect.Type;

final class AddShareCallback extends RequestCallback {
    
    AddShareCallback(Type type) {
        super(null, type);
    }

    @Override
    public Void convert(Object object) throws Exception {
        return null;
    }

}
