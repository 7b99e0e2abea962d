package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.TypedAjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.SchoolInfo;

import java.lang.reflect.Type;
import java.util.List;

final class SchoolListDecoder extends TypedAjaxCallback {

    public SchoolListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object processData(Object object) throws Exception {
        return (List<SchoolInfo>) object;
    }
}
