/*
 * Opens another user's profile screen with a person carrying only a user id, plus a
 * distance-and-time string, then checks the screen and its actions. A stranger's profile shows the
 * add-friend button and no remark row, and sending a request hides the button. Sending a message
 * stores the person locally and starts a one-to-one chat. For a synced friend, a remark set in the
 * editor is returned as the editor's result and stored, and deleting from the overflow menu leaves
 * the user stored as a stranger. Blocking works from the menu for a friend and from the action bar
 * for a stranger; confirm is also used by GroupSetActivityTest.
 */
package com.evberio.worker.worker.friend.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.activity.ChatActivity;
import com.evberio.worker.worker.my.activity.ModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's profile (F3) and what can be done there: a friend request (F4), a message (F5),
 * a remark name through the editor (F6), deleting (F7) and blocking (F8) a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleDetailsActivityTest {

    /** Opens the profile as the people list does (detailsInfo, beforetime_distance) and waits for the details. */
    static PeopleDetailsActivity open(long userId) throws Exception {
        // Only the user id is set on the person, so the name checked later cannot come from this
        // extra.
        PersonDetailsInfo person = new PersonDetailsInfo();
        person.setUserId(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class);
        intent.putExtra("detailsInfo", person);
        intent.putExtra("beforetime_distance", "1.2km  5分钟前");
        final PeopleDetailsActivity activity = Robolectric.buildActivity(PeopleDetailsActivity.class, intent).setup().get();
        StandIns.waitFor("the profile", new Callable<Boolean>() {
            public Boolean call() {
                // The scroll view turning visible is taken as the sign that the profile details
                // have arrived.
                return activity.scrollView.getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    /** Two new users made friends through the backend; the first is logged in with the friend synced. */
    static LoginInfo[] friends(String a, String b) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfo first = BackendTestSupport.newUser(a);
        LoginInfo second = BackendTestSupport.newUser(b);
        Reply<WorkerUserBean> ask = new Reply<WorkerUserBean>();
        new FriendApiClient(app).addFriend(first.getUserId(), 1, "", ask);
        ask.ok();
        // The accept below is made by the first user for the second user's id, so the first user
        // must be logged in before it.
        BackendTestSupport.login(first.getAccount(), "123456");
        Reply<WorkerUserBean> accept = new Reply<WorkerUserBean>();
        new FriendApiClient(app).addFriend(second.getUserId(), 2, "", accept);
        accept.ok();
        // getFriends(-1, …) is run so that the friend is present when a profile opens; the remark
        // and delete tests then read that friend through WorkerUserDaoImpl.
        Reply<Integer> sync = new Reply<Integer>();
        new FriendApiClient(app).getFriends(-1, sync);
        sync.ok();
        return new LoginInfo[] { first, second };
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The assertion fails the helper when the latest dialog is no longer showing, instead of
        // clicking a stale one.
        assertTrue(dialog.isShowing());
        // The button is matched by its exact text; findText returns null when nothing matches,
        // which makes performClick throw.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    static View findText(View view, String text) {
        // Depth-first search: a TextView whose whole text equals the target is returned, otherwise
        // each child of a ViewGroup is searched in order and the first hit wins; null means no
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitToast(final String text) throws Exception {
        StandIns.waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast with the same text
                // already satisfies the check.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void strangersProfileShowsAndAFriendRequestIsSent() throws Exception {
        LoginInfo other = BackendTestSupport.newUser("王小丫");
        // The profile is opened after a second user is created, so the person shown is a stranger
        // to the viewer.
        BackendTestSupport.newUser("赵大山");
        final PeopleDetailsActivity activity = open(other.getUserId());

        assertEquals("王小丫", activity.nameText.getText().toString());
        // The distance text appears exactly as passed in the beforetime_distance extra.
        assertEquals("1.2km  5分钟前", activity.beforeTimeText.getText().toString());
        assertEquals(View.VISIBLE, activity.addFriendButton.getVisibility());
        assertEquals(View.GONE, activity.remarkLayout.getVisibility());
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.detail_xingqu_layout);
        // The tag layout is expected to be empty for a user just created.
        assertEquals(0, tags.getChildCount());

        activity.addFriendButton.performClick();
        waitToast(activity.getString(R.string.add_friend_success));
        assertEquals(View.GONE, activity.addFriendButton.getVisibility());
        // After the request the add button hides and the right action-bar image shows instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_actionbar_right_img).getVisibility());
    }

    @Test
    public void sendMessageStoresThePersonAndOpensTheChat() throws Exception {
        LoginInfo other = BackendTestSupport.newUser("钱多多");
        BackendTestSupport.newUser("孙小美");
        PeopleDetailsActivity activity = open(other.getUserId());

        activity.findViewById(R.id.sendmsg_btn).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat type 0 is the one-to-one chat, where the group tests expect 1.
        assertEquals(0, chat.getIntExtra("EXTRA_CHATTYPE", -1));
        assertEquals(String.valueOf(other.getUserId()), chat.getStringExtra("EXTRA_CHATOBJID"));
        // The nickname is read back from local storage, so sending a message also saves the
        // person.
        assertEquals("钱多多", new WorkerUserDaoImpl().findById(other.getUserId()).nickName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendsRemarkIsSetThroughTheEditor() throws Exception {
        LoginInfo[] pair = friends("周一", "吴二");
        PeopleDetailsActivity activity = open(pair[1].getUserId());
        assertEquals(View.VISIBLE, activity.remarkLayout.getVisibility());

        activity.remarkLayout.performClick();
        // The remark row starts ModifyActivity for a result. Because the two activities are built
        // separately, its result code and intent are passed back by hand with receiveResult below.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.userinfo_edt)).setText("二哥");
        modify.findViewById(R.id.common_actionbar_right_btn).performClick();
        assertTrue(modify.isFinishing());
        shadowOf(activity).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());

        final TextView remark = activity.remarkText;
        StandIns.waitFor("the remark", new Callable<Boolean>() {
            public Boolean call() {
                return "二哥".equals(remark.getText().toString());
            }
        });
        assertEquals("二哥", new WorkerUserDaoImpl().findById(pair[1].getUserId()).remark);
        // The profile also sets RESULT_OK for its caller once the remark is changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void friendIsDeletedFromTheMenu() throws Exception {
        LoginInfo[] pair = friends("郑三", "王四");
        PeopleDetailsActivity activity = open(pair[1].getUserId());

        activity.findViewById(R.id.common_actionbar_right_img).performClick();
        ((ViewGroup) activity.popupWindow.getContentView()).getChildAt(0).performClick();
        confirm();

        waitToast(activity.getString(R.string.friend_delete_success));
        assertTrue(activity.isFinishing());
        // After deletion the user stays in local storage, but with the stranger type.
        assertEquals(ChatUserBean.UserType.stranger.getValue(), new WorkerUserDaoImpl().findById(pair[1].getUserId()).type);
    }

    @Test
    public void friendIsBlockedFromTheMenuAndAStrangerFromTheActionbar() throws Exception {
        LoginInfo[] pair = friends("冯五", "陈六");
        PeopleDetailsActivity activity = open(pair[1].getUserId());
        activity.findViewById(R.id.common_actionbar_right_img).performClick();
        ((ViewGroup) activity.popupWindow.getContentView()).getChildAt(1).performClick();
        confirm();
        waitToast(activity.getString(R.string.pull_black_success));

        LoginInfo stranger = BackendTestSupport.newUser("褚七");
        // Creating the stranger switches the account in use, so the first friend logs in again
        // before the profile is opened.
        BackendTestSupport.login(pair[0].getAccount(), "123456");
        // Resetting toasts is needed because the next wait expects the same block-success text,
        // which the earlier toast would already match.
        ShadowToast.reset();
        PeopleDetailsActivity other = open(stranger.getUserId());
        // For a stranger, blocking is reached from the right action-bar button rather than from
        // the popup.
        other.findViewById(R.id.common_actionbar_right_btn).performClick();
        confirm();
        waitToast(other.getString(R.string.pull_black_success));
        ShadowLooper.idleMainLooper();
        // The loading dialog may never have been created, so null passes as well as a hidden
        // dialog.
        assertTrue(DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing());
    }
}
