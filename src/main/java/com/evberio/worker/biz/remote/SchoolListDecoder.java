/*
 * Decoder for CourseApiImpl.loadSchools; returns the parsed school list without inspecting its
 * entries.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.SchoolInfo;

import java.lang.reflect.Type;
import java.util.List;

final class SchoolListDecoder extends AjaxCallback {

    public SchoolListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // Generics are erased, so at run time this cast checks only for List, and null passes
        // through.
        return (List<SchoolInfo>) object;
    }
}
