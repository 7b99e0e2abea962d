/*
 * Searches for people by typing a keyword and pressing the search button, then follows the result
 * screen that starts. Twelve users share a keyword prefix: the first page lists ten rows, pulling
 * up from the last row brings the count to eleven, and tapping a row opens a profile. An unmatched
 * keyword shows a no-result toast and starts nothing. The SMS invite test uses a subclass that
 * records the map the share platform hands to onComplete, and checks that the map holds the invite
 * query with the user's id.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.friend.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding people by keyword (F9), paging the results and opening one (F10), and inviting
 * contacts by SMS with the user's invite link (F11).
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    /** Records what the share platform reported to the screen. */
    public static class SharingAddFriendActivity extends AddFriendActivity {
        /**
         * Stays null until onComplete runs; the invite test uses that change as its sign that
         * sharing has finished.
         */
        HashMap<String, Object> shared;

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashmap) {
            // Only the map is kept and the superclass onComplete is not called, so the screen's
            // own handling of a finished share does not run here.
            shared = hashmap;
        }
    }

    static AddFriendActivity search(String keyword) throws Exception {
        // Toasts are reset first so that a toast from an earlier search cannot satisfy a later
        // toast check.
        ShadowToast.reset();
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.home_contact_searchfriend)).setText(keyword);
        activity.findViewById(R.id.home_contact_search_btn).performClick();
        StandIns.waitFor("the search answer", new Callable<Boolean>() {
            public Boolean call() {
                // The search counts as answered once the loading dialog is absent or hidden; null
                // counts as well as a hidden dialog.
                return DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing();
            }
        });
        return activity;
    }

    /** A finger pulling the view's content up from its bottom and letting go. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float h = view.getHeight();
        // The points run from 10 px above the bottom to 10 px below the top; for a view 1000 px
        // high they are 990, 960, 700, 350 and 10.
        float[] ys = { h - 10, h - 40, h * 0.7f, h * 0.35f, 10 };
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            // Moves are spaced 20 ms apart from the down time, and the up comes at 200 ms at the
            // last point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keywordResultsPageOnAndOpenAProfile() throws Exception {
        LoginInfo first = BackendTestSupport.newUser("搜寻工0");
        // Users 1 to 11 join user 0, twelve in all sharing the keyword prefix.
        for (int i = 1; i < 12; i++) {
            BackendTestSupport.newUser("搜寻工" + i);
        }
        AddFriendActivity activity = search("搜寻工");

        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.friend_search_result_listview);
        // The first page holds ten rows; the pull-up below brings the count to eleven.
        assertEquals(10, rows.getAdapter().getCount());

        // Selecting row 9, the last of the page, scrolls to the bottom so the pull-up gesture
        // starts at the end of the list.
        rows.setSelection(9);
        ShadowLooper.idleMainLooper();
        pullUp(list.findViewById(R.id.friend_search_result_pull));
        StandIns.waitFor("page 2", new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getCount() == 11;
            }
        });

        shadowOf(rows).performItemClick(0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), details.getComponent().getClassName());
        PersonDetailsInfo person = (PersonDetailsInfo) details.getSerializableExtra("detailsInfo");
        assertTrue(person.getNickname().startsWith("搜寻工"));
        assertTrue(person.getUserId() >= first.getUserId());
    }

    @Test
    public void unknownKeywordShowsNoResult() throws Exception {
        BackendTestSupport.newUser("查无此人者");
        AddFriendActivity activity = search("不存在的名字");

        StandIns.waitFor("the toast", new Callable<Boolean>() {
            public Boolean call() {
                return "没有找到相关结果".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // For an unmatched keyword no activity is started, so getNextStartedActivity returns null.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsInviteCarriesTheInviteLink() throws Exception {
        final LoginInfo me = BackendTestSupport.newUser("邀请人");
        final SharingAddFriendActivity activity = Robolectric.buildActivity(SharingAddFriendActivity.class).setup().get();

        activity.findViewById(R.id.add_contact_ll).performClick();
        StandIns.waitFor("the share", new Callable<Boolean>() {
            public Boolean call() {
                return activity.shared != null;
            }
        });
        String all = activity.shared.toString();
        // The map's string form must contain inviter=<user id>&platform=3, for example
        // inviter=57&platform=3 for user 57; passing all as the message prints the whole map on
        // failure.
        assertTrue(all, all.contains("inviter=" + me.getUserId() + "&platform=3"));
        assertNotNull(RuntimeEnvironment.getApplication());
    }
}
