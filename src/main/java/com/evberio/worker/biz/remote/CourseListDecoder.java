/*
 * Decoder for CourseApiImpl.loadCourses; parseResponse casts the parsed payload to CourseListInfo
 * and returns it unchanged, null included.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CourseListInfo;

import java.lang.reflect.Type;

final class CourseListDecoder extends AjaxCallback {

    public CourseListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // A payload of another type throws ClassCastException here.
        CourseListInfo data = (CourseListInfo) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
