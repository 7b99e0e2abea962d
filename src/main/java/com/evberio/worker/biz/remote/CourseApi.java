/*
 * Contract for loading schools and paged course lists; each result goes to the given
 * ResponseHandler instead of a return value.
 */
package com.evberio.worker.biz.remote;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CourseListInfo;
import com.evberio.worker.entity.net.SchoolInfo;

import java.util.List;

public interface CourseApi {
    /**
     * 加载学校
     */
    void loadSchools(ResponseHandler<List<SchoolInfo>> handler);

    /**
     * 加载课程
     */
    void loadCourses(int rangeId, int pageNo, ResponseHandler<CourseListInfo> handler);

}
