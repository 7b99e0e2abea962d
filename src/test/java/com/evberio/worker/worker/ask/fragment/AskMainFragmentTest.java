package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.worker.ask.activity.AskActivity;
import com.evberio.worker.worker.ask.activity.AskDetailActivity;
import com.evberio.worker.worker.ask.activity.CategoryAskActivity;
import com.evberio.worker.worker.ask.activity.CategoryFiltrateActivity;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Question list (A1, A2, A9 entry): the newest tab lists the questions; a row opens the detail, an
 * avatar the person; the filter's answer reloads the tab; the ask button opens the category picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AskMainFragmentTest {

    @Test
    public void newestTabListsQuestionsOpensThemAndAppliesTheFilter() throws Exception {
        BackendTestSupport.newUser("问者");
        final AskInfo mine = AskDetailfragmentTest.question("深圳哪里招普工？");
        BackendTestSupport.newUser("读者");

        AskActivity a = Robolectric.buildActivity(AskActivity.class).setup().get();
        AskMainFragment main = (AskMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.ask_content);
        // Page 0 is the newest tab; the second test uses pages 4 and 3.
        final AskFragment newest = (AskFragment) main.pages.get(0);
        StandIns.waitFor("the newest questions", new Callable<Boolean>() {
            public Boolean call() {
                for (AskInfo q : newest.askList) {
                    if (q.getDiscussionId() == mine.getDiscussionId()) return true;
                }
                return false;
            }
        });
        // Data index of the posted question; the loop below ends, since the wait above found it.
        int index = 0;
        while (newest.askList.get(index).getDiscussionId() != mine.getDiscussionId()) index++;
        ListView list = newest.listView;
        // The adapter counts header views too: with one header, data index 3 is list position 4.
        int position = index + list.getHeaderViewsCount();
        View row = list.getAdapter().getView(position, null, list);

        // The avatar has its own click handling, apart from the row's item click below.
        row.findViewById(R.id.ask_headimg).performClick();
        assertEquals(PeopleDetailsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The row's item click opens the detail with the question as the "ask_info" extra.
        list.performItemClick(row, position, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.getDiscussionId(), ((AskInfo) detail.getSerializableExtra("ask_info")).getDiscussionId());

        // askImage is the ask button, which opens the category picker.
        newest.askImage.performClick();
        assertEquals(CategoryAskActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        main.actionBar.findViewById(R.id.common_actionbar_right_btn).performClick();
        Intent filter = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryFiltrateActivity.class.getName(), filter.getComponent().getClassName());
        // -1 is Activity.RESULT_OK; category "2" and city "-1" as the filter would return them.
        shadowOf(a).receiveResult(filter, -1,
                new Intent().putExtra("category_names", "2").putExtra("city_code", "-1"));
        // The question was posted with category 1, so the list filtered to category 2 must no
        // longer hold it.
        StandIns.waitFor("the filtered list", new Callable<Boolean>() {
            public Boolean call() {
                for (AskInfo q : newest.askList) {
                    if (q.getDiscussionId() == mine.getDiscussionId()) return false;
                }
                return true;
            }
        });
        assertEquals("2", main.categoryNames);
        // If the list is not empty, its first entry is not of the category name checked here.
        assertTrue(newest.askList.isEmpty() || !"工作".equals(newest.askList.get(0).getCategoryName()));
    }

    @Test
    public void ownTabsNeedLoginAndListTheUsersQuestions() throws Exception {
        BackendTestSupport.newUser("自问者");
        final AskInfo mine = AskDetailfragmentTest.question("宿舍有空调吗？");
        AskActivity a = Robolectric.buildActivity(AskActivity.class).setup().get();
        AskMainFragment main = (AskMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.ask_content);
        ViewPager pager = (ViewPager) main.getView().findViewById(R.id.ask_viewpager);
        // Switching page and idling lets page 4's fragment start loading.
        pager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        final AskFragment asked = (AskFragment) main.pages.get(4);
        StandIns.waitFor("the user's own questions", new Callable<Boolean>() {
            public Boolean call() {
                return asked.askList.size() == 1;
            }
        });
        assertEquals(mine.getDiscussionId(), asked.askList.get(0).getDiscussionId());

        // Logged out, the own-question tabs need a login.
        BackendTestSupport.logout();
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        Intent login;
        // Drains the screens the pager started until the login screen is found.
        while ((login = shadowOf(a).getNextStartedActivity()) != null
                && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
