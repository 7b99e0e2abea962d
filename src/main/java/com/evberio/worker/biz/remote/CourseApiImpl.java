/*
 * Implements CourseApi over CommonAjaxQuery: each call fills a parameter map, captures the
 * BaseInfo payload type with a TypeToken, and sends the request with a decoder that forwards the
 * parsed result to the caller's handler.
 */
package com.evberio.worker.biz.remote;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CourseListInfo;
import com.evberio.worker.entity.net.SchoolInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CourseApiImpl implements CourseApi {
    /**
     * Holds the app id and the user id and token read at construction.
     */
    private CommonAjaxQuery client;

    public CourseApiImpl(Context context) {
        // LoginSession.loadInfo is called once for each value; both are handed to CommonAjaxQuery.
        long userId = LoginSession.loadInfo(context).getUserId();
        String token = LoginSession.loadInfo(context).getToken();
        client = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
    }

    @Override
    public void loadSchools(final ResponseHandler<List<SchoolInfo>> handler) {
        Type type = new SchoolListTypeToken().getType();
        // Sent with a null parameter map; SchoolListDecoder returns the parsed list as is.
        client.requestWithVersion("http://api.jobs.example/zhaopin/course/learning/list-course-range.jspx", null, String.class,
                new SchoolListDecoder(handler, type));
    }

    @Override
    public void loadCourses(int rangeId, int pageNo, final ResponseHandler<CourseListInfo> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("rangeId", rangeId);
        params.put("pageNo", pageNo);
        // Page size is fixed at 10 here, while DiscussionApiImpl lets callers pass it.
        params.put("pageSize", 10);
        Type type = new CourseListTypeToken().getType();
        client.requestWithVersion("http://api.jobs.example/zhaopin/course/learning/list-course.jspx", params, String.class,
                new CourseListDecoder(handler, type));
    }
}
