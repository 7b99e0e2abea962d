package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.TypedAjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CourseListInfo;

import java.lang.reflect.Type;

final class CourseListDecoder extends TypedAjaxCallback {

    public CourseListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object processData(Object object) throws Exception {
        CourseListInfo data = (CourseListInfo) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
