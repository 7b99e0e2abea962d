/*
 * Exercises the nearby-people tab through its fragment's fields: adapter for the rows, totalPages,
 * refreshList as the pull-to-refresh list, and pageNo, which the assertions expect to be one past
 * the last page loaded. openTab builds the main screen, switches to the tab and waits for at least
 * one row; waitRows waits on the adapter count; pullDown sends a synthetic drag. The tests cover
 * paging and pull reload, the gender filter dialog and its stored choice, and a logged-out visitor
 * opening a person whose add and message buttons lead to login.
 */
package com.evberio.worker.worker.home.fragment;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Nearby people (F1): the tab's list pages on when its end comes into view and reloads page 1
 * on a pull; the filter dialog (F2) reloads it with the chosen gender and remembers the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {

    /** The main screen with the people tab shown and its first page loaded. */
    static FriendFragment openTab() throws Exception {
        MainActivity.skipSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_friends).performClick();
        // Idling the main looper lets the tab click's work run before the fragment is looked up by
        // id.
        ShadowLooper.idleMainLooper();
        final FriendFragment fragment = (FriendFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_friend);
        waitRows(fragment, 1);
        return fragment;
    }

    static void waitRows(final FriendFragment fragment, final int atLeast) throws Exception {
        // atLeast is a lower bound, so a larger page still satisfies it; the callers assert exact
        // counts themselves.
        StandIns.waitFor(atLeast + " people", new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapter.getCount() >= atLeast;
            }
        });
    }

    /** A finger pulling the list down from its top and letting go. */
    static void pullDown(View view) {
        // All events share one down time, as events of a single gesture must; event times step by
        // 20 ms while the finger moves down the view's horizontal centre from y 100 to 900.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float[] ys = { 100, 140, 300, 600, 900 };
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        // Idling afterwards runs the work that the release posted on the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void peopleListPagesOnAndReloadsOnPull() throws Exception {
        // Ten users are added so that, with exactly 10 rows asserted after the wait, the first
        // page is full and totalPages reports at least one more.
        for (int i = 0; i < 10; i++) {
            BackendTestSupport.newUser("工友" + i);
        }
        final FriendFragment fragment = openTab();
        waitRows(fragment, 10);
        assertEquals(10, fragment.adapter.getCount());
        assertTrue(fragment.totalPages >= 2);

        ListView list = (ListView) fragment.refreshList.getRefreshableView();
        // The scroll call reports the last row as visible (the header count plus ten rows out of
        // the list's total), and the idle state that follows asks for the next page.
        fragment.refreshList.onScroll(list, 0, list.getHeaderViewsCount() + 10, list.getCount());
        fragment.refreshList.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // coming to rest again while page 2 loads asks for it no second time
        fragment.refreshList.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page 2 adds at least one row. The pause and idle let any duplicate request finish, so
        // pageNo is 2 after page 1 and 3 after page 2, and a second request for page 2 would have
        // pushed it to 4.
        waitRows(fragment, 11);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(3, fragment.pageNo);

        // The pull reloads page 1, which brings the list back to 10 rows and pageNo back to 2.
        pullDown(fragment.refreshList);
        StandIns.waitFor("page 1 again", new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapter.getCount() == 10 && fragment.pageNo == 2;
            }
        });
    }

    @Test
    public void filterReloadsWithTheChosenGenderAndRemembersIt() throws Exception {
        BackendTestSupport.newUser("筛选人");
        final FriendFragment fragment = openTab();

        // The action bar's right button opens the filter dialog, where the rg_gender_filter_c
        // option is picked and confirmed.
        fragment.getView().findViewById(R.id.common_actionbar_right_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rg_gender_filter_c).performClick();
        dialog.findViewById(R.id.search_confirm_btn).performClick();

        StandIns.waitFor("women only", new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < fragment.adapter.getCount(); i++) {
                    // Any row whose gender is not 2 keeps the condition false, and an empty list
                    // does not count as a match.
                    if (((NearFriendInfo) fragment.adapter.getItem(i)).getGender() != 2) return false;
                }
                return fragment.adapter.getCount() > 0;
            }
        });
        // The choice is stored per user under the current user followed by _genderId, with the
        // value 2 matching the filtered rows; the default 0 makes a missing entry fail.
        assertEquals(2, PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getInt(
                RuntimeEnvironment.getApplication(), ZpApplication.getInstance().getCurrentUser() + "_genderId", 0));
        // Changing the filter must not end the session, so auto-login stays on.
        assertTrue(LoginSession.isAutoLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loggedOutVisitorOpensAPersonAndIsAskedToLogInToAct() throws Exception {
        // A user is created and the session then logged out, so the list has someone to show to a
        // visitor.
        BackendTestSupport.newUser("过路人");
        BackendTestSupport.logout();
        FriendFragment fragment = openTab();
        ListView list = (ListView) fragment.refreshList.getRefreshableView();
        NearFriendInfo first = (NearFriendInfo) fragment.adapter.getItem(0);
        // The row view is built straight from the adapter and its inner item clicked, so the row's
        // own listener handles the click; the started intent is then read from the application's
        // shadow.
        fragment.adapter.getView(0, null, list).findViewById(R.id.rl_friend_item).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen receives the person as a serialized PersonDetailsInfo under
        // detailsInfo, with the same user id as the clicked row.
        assertEquals(first.getUserId(), ((com.evberio.worker.entity.net.PersonDetailsInfo) open.getSerializableExtra("detailsInfo")).getUserId());

        final PeopleDetailsActivity details = Robolectric.buildActivity(PeopleDetailsActivity.class, open).setup().get();
        final String name = first.getNickname();
        // The condition needs both the profile view visible and the name filled, so it holds only
        // once the person's details are shown.
        StandIns.waitFor("the profile with the person's name", new Callable<Boolean>() {
            public Boolean call() {
                return details.findViewById(R.id.personal_info_slv).getVisibility() == View.VISIBLE
                        && name.equals(((android.widget.TextView) details.findViewById(R.id.people_name_txt)).getText().toString());
            }
        });
        // For a visitor, the add-friend and send-message buttons each start the login screen
        // instead of acting.
        details.findViewById(R.id.add_friend_btn).performClick();
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.findViewById(R.id.sendmsg_btn).performClick();
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
