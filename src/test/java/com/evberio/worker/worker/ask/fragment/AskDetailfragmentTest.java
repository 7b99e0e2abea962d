package com.evberio.worker.worker.ask.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.remote.DiscussionApiImpl;
import com.evberio.worker.entity.net.AskCollectionInfo;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.ask.activity.AskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Question detail (A3–A8): replies listed, like, text and picture replies, report and delete of
 * one's own question, each from the detail screen against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AskDetailfragmentTest {

    /** Posts a question as the logged-in user and returns it as the question list gives it. */
    static AskInfo question(String content) throws Exception {
        DiscussionApiImpl api = new DiscussionApiImpl(RuntimeEnvironment.getApplication());
        Reply<Map<String, Long>> saved = new Reply<Map<String, Long>>();
        // Category 1, no picture, the content, a place name, longitude and latitude, and an area
        // code; Reply collects the callback's result.
        api.saveAsk(1, null, content, "富达电子", 113.93, 22.53, "440300", saved);
        // The id comes back in a map as some Number, hence the cast through Number before taking
        // the long.
        long id = ((Number) saved.ok().get("discussionId")).longValue();
        Reply<AskCollectionInfo> list = new Reply<AskCollectionInfo>();
        // Page 1 of 20 with both filters at "-1"; the new question must be among those 20, or the
        // AssertionError below is thrown.
        api.loadAsks(1, 20, "-1", "-1", 1, list);
        for (AskInfo a : list.ok().getValues()) {
            if (a.getDiscussionId() == id) return a;
        }
        throw new AssertionError("question not listed");
    }

    private static AskDetailfragment open(AskInfo ask) throws Exception {
        // The same two extras the list screens pass: the question and its position 0.
        Intent intent = new Intent().putExtra("ask_info", ask).putExtra("ask_position", 0);
        AskDetailActivity a = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        final AskDetailfragment f = (AskDetailfragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.ask_detail_content);
        return f;
    }

    private static void waitReplies(final AskDetailfragment f, final int n) throws Exception {
        StandIns.waitFor(n + " replies", new Callable<Boolean>() {
            public Boolean call() {
                // Polled until the list holds exactly n replies.
                return f.detailList.size() == n;
            }
        });
    }

    @Test
    public void othersQuestionShowsRepliesTakesLikesRepliesAndReports() throws Exception {
        // The asker posts the question and its first reply; the second user then opens it, so it
        // is not their own question.
        BackendTestSupport.newUser("提问者");
        AskInfo ask = question("加班费怎么算？");
        Reply<com.evberio.worker.entity.net.RespondInfo> first = new Reply<com.evberio.worker.entity.net.RespondInfo>();
        new DiscussionApiImpl(RuntimeEnvironment.getApplication()).saveRespond(ask.getDiscussionId(), "按1.5倍", 0, first);
        first.ok();
        BackendTestSupport.newUser("回答者");

        final AskDetailfragment f = open(ask);
        waitReplies(f, 1);
        assertEquals("按1.5倍", f.detailList.get(0).getContent());
        // For someone else's question the right action bar button is the report button.
        assertEquals("投诉", ((TextView) f.getView().findViewById(R.id.common_actionbar_right_btn)).getText().toString());

        // like
        final TextView likes = (TextView) f.getView().findViewById(R.id.ask_head_num);
        // Liking the question raises its count to 1 on the header.
        f.getView().findViewById(R.id.ask_praise).performClick();
        StandIns.waitFor("the like", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(likes.getText().toString());
            }
        });
        // The like also sets the host activity's result code to -2.
        assertEquals(-2, shadowOf(f.getActivity()).getResultCode());
        // The reply row is built from the adapter directly, so its like button can be clicked
        // without laying out the list.
        View reply = f.adapter.getView(0, null, f.listView);
        final TextView replyLikes = (TextView) reply.findViewById(R.id.ask_num);
        reply.findViewById(R.id.ask_praise).performClick();
        StandIns.waitFor("the reply like", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(replyLikes.getText().toString());
            }
        });

        // text reply
        ((EditText) f.getView().findViewById(R.id.commu_et_sendmessage)).setText("要看合同");
        // Sending the text adds a second reply, awaited by count.
        f.getView().findViewById(R.id.commu_btn_send).performClick();
        waitReplies(f, 2);
        assertEquals("要看合同", f.detailList.get(1).getContent());

        // picture reply through the gallery
        f.getView().findViewById(R.id.commu_btn_add).performClick();
        GridView apps = (GridView) f.getView().findViewById(R.id.commu_chat_app_choose);
        // The first app in the panel opens the gallery, whose intent is then answered by hand.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        Activity host = f.getActivity();
        Intent gallery = shadowOf(host).getNextStartedActivity();
        // A real 8x8 PNG in the cache dir, so the picked path points to a decodable picture.
        File picture = new File(host.getCacheDir(), "reply.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(picture.getAbsolutePath());
        // The gallery's answer carries the picked files as a string list under "path".
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("path", paths));
        waitReplies(f, 3);
        // The third reply carries exactly one image.
        assertEquals(1, f.detailList.get(2).getImageList().size());

        // report
        ShadowToast.reset();
        f.getView().findViewById(R.id.common_actionbar_right_btn).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons list is found by walking the dialog's view tree.
        ListView list = findList(reasons.getWindow().getDecorView());
        // Picks the first reason, which sends the report.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        StandIns.waitFor("the report answer", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownQuestionIsDeletedAfterConfirming() throws Exception {
        BackendTestSupport.newUser("删问者");
        AskInfo ask = question("这个问题要删掉");
        final AskDetailfragment f = open(ask);
        // Waits until the (empty) replies are loaded before the right button is tapped.
        waitReplies(f, 0);
        // For one's own question the right button deletes, after a confirm dialog.
        f.getView().findViewById(R.id.common_actionbar_right_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StandIns.withText(confirm.getWindow().getDecorView(), "确定要删除吗？") != null);
        findConfirm(confirm).performClick();
        StandIns.waitFor("the screen closed", new Callable<Boolean>() {
            public Boolean call() {
                return f.getActivity().isFinishing();
            }
        });
        // The closed detail screen answers RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(f.getActivity()).getResultCode());
    }

    /**
     * Finds the confirm button in the dialog by its label.
     */
    private static View findConfirm(Dialog dialog) {
        View ok = StandIns.withText(dialog.getWindow().getDecorView(), "确定");
        return ok;
    }

    /**
     * Depth-first search for the first ListView under view; null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
