/*
 * Walks the school screens as a logged-out user. The range list must load exactly two ranges, and
 * the first opens a course grid with the range's name. That grid must load exactly two courses,
 * one needing login and one not. The test picks them by their loginRequired flag, so course order
 * does not matter. Tapping the locked course goes to login, and tapping the other one plays it
 * only after the confirm dialog.
 */
package com.evberio.worker.worker.school.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * School (K1–K3): course ranges open their course grid; a course needing login sends a logged-out
 * user to login, another plays after the no-WiFi confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolActivitiesTest {

    @Before
    public void loggedOut() {
        // Clears cached login info, so the course that requires login sends the user to the login
        // screen.
        LoginSession.cachedInfo = null;
    }

    @Test
    public void rangesOpenCoursesWhichPlayOrAskForLogin() throws Exception {
        final SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        StandIns.waitFor("the course ranges", new Callable<Boolean>() {
            public Boolean call() {
                return school.schools.size() == 2;
            }
        });
        int header = school.listView.getHeaderViewsCount();
        // The header count is the position of the first real row, since header views come first in
        // ListView positions.
        school.listView.performItemClick(null, header, 0);
        Intent open = shadowOf(school).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("技能培训", open.getStringExtra("name"));

        final CourseActivity courses = Robolectric.buildActivity(CourseActivity.class, open).setup().get();
        StandIns.waitFor("the courses", new Callable<Boolean>() {
            public Boolean call() {
                return courses.courses.size() == 2;
            }
        });
        GridView grid = courses.refreshView.getRefreshableView();
        // If course 0 has loginRequired 1, then needsLogin is 0 and the playable course is 1 - 0 =
        // 1. Otherwise they swap, so both indices always cover the two courses.
        int needsLogin = courses.courses.get(0).getLoginRequired() == 1 ? 0 : 1;
        // The GridView has no headers, so grid positions match course list indices directly.
        grid.performItemClick(null, needsLogin, 0);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(courses).getNextStartedActivity().getComponent().getClassName());

        grid.performItemClick(null, 1 - needsLogin, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The playable course is not started until the dialog's 确定播放 button is pressed.
        StandIns.withText(dialog.getWindow().getDecorView(), "确定播放").performClick();
        Intent play = shadowOf(courses).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The greedy regex strips everything up to the last /seed, so a/b/seed/v.mp4 becomes
        // /seed/v.mp4. The played URI must end with that path, whatever host or prefix the
        // activity put in front of it.
        assertTrue(play.getData().toString().endsWith(courses.courses.get(1 - needsLogin).getCourseUrl()
                .replaceAll("^.*/seed", "/seed")));
    }
}
