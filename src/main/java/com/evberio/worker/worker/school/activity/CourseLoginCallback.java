/*
 * When DialogBackRegistry calls handleBack, it reloads CourseActivity's courses from page 1 with
 * the loading dialog shown and returns false.
 */
package com.evberio.worker.worker.school.activity;

import com.evberio.worker.common.ui.DialogBackRegistry;

final class CourseLoginCallback implements DialogBackRegistry.BackPressable {
	
	final CourseActivity activity;
	CourseLoginCallback(CourseActivity activity){
		this.activity =activity;
	}
	
    @Override
    public final boolean handleBack() {
        activity.loadCourses(true, true);
        return false;
    }
}
