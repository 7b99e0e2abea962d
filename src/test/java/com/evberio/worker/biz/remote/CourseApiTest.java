/*
 * Loads the school list and, for each school, its first page of courses. It checks the announced
 * course count against the page total, the list size and a single page. A request for page 2 of
 * the first school must come back empty, because all its courses fit on page 1.
 */
package com.evberio.worker.biz.remote;

import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.entity.net.CourseListInfo;
import com.evberio.worker.entity.net.SchoolInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Schools and their courses through CourseApiImpl against the stand-in backend (no login needed).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseApiTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void everySchoolListsAsManyCoursesAsItAnnounces() throws Exception {
        CourseApiImpl api = new CourseApiImpl(RuntimeEnvironment.getApplication());
        Reply<List<SchoolInfo>> schools = new Reply<List<SchoolInfo>>();
        api.loadSchools(schools);
        // At least two schools are required, so the loop checks more than one range.
        assertTrue(schools.ok().size() >= 2);

        for (SchoolInfo school : schools.result) {
            Reply<CourseListInfo> courses = new Reply<CourseListInfo>();
            // Courses are looked up by the school's range id, page 1.
            api.loadCourses(school.getRangeId(), 1, courses);
            // The school name is the assertion message, so a failure names the school.
            assertEquals(school.getName(), school.getTotalCourse(), courses.ok().getPage().getTotalCount());
            assertEquals(school.getTotalCourse(), courses.result.getValues().size());
            assertEquals(1, courses.result.getPage().getTotalPages());
            assertTrue(courses.result.getValues().get(0).getCourseUrl().startsWith("http://127.0.0.1:"));
        }
        Reply<CourseListInfo> beyond = new Reply<CourseListInfo>();
        // Page 2 lies past the single page checked above, so it lists nothing.
        api.loadCourses(schools.result.get(0).getRangeId(), 2, beyond);
        assertEquals(0, beyond.ok().getValues().size());
    }
}
