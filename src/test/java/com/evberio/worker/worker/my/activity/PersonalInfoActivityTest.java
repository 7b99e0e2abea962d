/*
 * Tests the profile screen and holds helpers that the resume and interests tests reuse. The
 * helpers build the screen, wait for toast text, read the user back through the API, choose rows
 * in list dialogs by name, and fake the gallery's reply with real image files. Each test registers
 * a new user and acts through clicks and child-activity results. It then checks both the views and
 * the stored user info.
 */
package com.evberio.worker.worker.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.qrcode.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The own profile (M3): the nickname edited through the editor (M5), gender and work city picked
 * from lists (M6), a new head (M4) and album photos (M8) sent from the gallery's answer, and an
 * album photo deleted from its preview (M9).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    static PersonalInfoActivity open() throws Exception {
        ShadowToast.reset();
        return Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    }

    /**
     * Only the latest toast is compared, so callers reset toasts whenever the same text is
     * expected twice in a row.
     */
    static void waitToast(final String text) throws Exception {
        StandIns.waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Fetches the user from the backend, apart from any copy the screen or session holds.
     */
    static LoginInfo myInfo() throws Exception {
        Reply<LoginInfo> info = new Reply<LoginInfo>();
        new ApiServiceImpl(RuntimeEnvironment.getApplication()).getUserInfo(info);
        return info.ok();
    }

    /** Picks a row of the list dialog shown last. */
    static void pick(String name) {
        // Rows are matched by item name, not position, and an AssertionError is thrown when no row
        // matches. Idling the main looper runs the work posted by the click, such as a following
        // dialog in a two-step pick.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.getWindow().findViewById(R.id.contact_contact_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.evberio.commonzp.entity.BaseData) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A picture file as the gallery hands back. */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The source path is relative to the directory the tests run in. Files.copy without a
        // replace option fails when the target already exists in the cache directory.
        Files.copy(Paths.get("src/main/res/drawable/group_grid_edit_nonedit.png"), file.toPath());
        return file.getAbsolutePath();
    }

    static void answerGallery(Activity activity, int resultCode, String... paths) {
        // This must follow the click that started the gallery, since it takes the next activity
        // started for a result and asserts that it is the gallery. The chosen paths go back as a
        // string list under "path".
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), asked.getComponent().getClassName());
        Intent data = new Intent();
        ArrayList<String> list = new ArrayList<String>();
        for (String p : paths) list.add(p);
        data.putStringArrayListExtra("path", list);
        shadowOf(activity).receiveResult(asked, resultCode, data);
    }

    @Test
    public void nicknameIsEditedAndSaved() throws Exception {
        BackendTestSupport.newUser("旧名字");
        PersonalInfoActivity activity = open();
        assertEquals("旧名字", ((TextView) activity.findViewById(R.id.nickname_txt)).getText().toString());
        activity.findViewById(R.id.qrcode_layout).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.nickname_layout).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.userinfo_edt)).setText("新名字");
        modify.findViewById(R.id.common_actionbar_right_btn).performClick();
        shadowOf(activity).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());

        waitToast(activity.getString(R.string.save_success));
        assertEquals("新名字", ((TextView) activity.findViewById(R.id.nickname_txt)).getText().toString());
        assertEquals("新名字", myInfo().getNickname());
    }

    @Test
    public void genderAndWorkCityArePickedAndSaved() throws Exception {
        BackendTestSupport.newUser("选项人");
        PersonalInfoActivity activity = open();

        activity.findViewById(R.id.gender_layout).performClick();
        pick("女");
        waitToast(activity.getString(R.string.save_success));
        assertEquals("女", ((TextView) activity.findViewById(R.id.gender_txt)).getText().toString());
        assertEquals(2, myInfo().getGender());

        ShadowToast.reset();
        activity.findViewById(R.id.workcity_layout).performClick();
        // The work city takes two successive list dialogs. The view shows both picked names joined
        // by a space, while the stored user keeps only the second.
        pick("广东");
        pick("深圳");
        waitToast(activity.getString(R.string.save_success));
        assertEquals("广东 深圳", ((TextView) activity.findViewById(R.id.workcity_txt)).getText().toString());
        assertEquals("深圳", myInfo().getWorkCityName());
    }

    @Test
    public void headAndAlbumPhotosAreUploadedAndAPhotoDeleted() throws Exception {
        BackendTestSupport.newUser("晒照人");
        final PersonalInfoActivity activity = open();

        activity.findViewById(R.id.personalinfo_headimg_layout).performClick();
        answerGallery(activity, Activity.RESULT_OK, photo("head.png"));
        StandIns.waitFor("the new head", new Callable<Boolean>() {
            public Boolean call() {
                // The wait is on the head URL in the session's stored info; the server's copy is
                // checked after that.
                return LoginSession.loadInfo(activity).getHeadUrl() != null;
            }
        });
        assertNotNull(myInfo().getHeadUrl());

        final android.widget.GridView album = (android.widget.GridView) activity.findViewById(R.id.personal_album_gridview);
        // Before any upload the album grid holds one item. Two picked photos bring it to three, so
        // each photo adds one item.
        assertEquals(1, album.getAdapter().getCount());
        album.performItemClick(null, 0, 0);
        answerGallery(activity, Activity.RESULT_OK, photo("a1.png"), photo("a2.png"));
        StandIns.waitFor("the album", new Callable<Boolean>() {
            public Boolean call() {
                return album.getAdapter().getCount() == 3;
            }
        });
        // Once three items show, the loading dialog must be gone or hidden.
        assertTrue(DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing());

        // Position 0 opened the gallery, while position 1 opens a preview that offers a delete
        // action.
        album.performItemClick(null, 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        final ImageViewDeleteActivity viewer = Robolectric.buildActivity(ImageViewDeleteActivity.class, preview).setup().get();
        viewer.findViewById(R.id.common_image_delete).performClick();
        // The delete asks for confirmation, and the confirming button is found in the latest
        // dialog by its text.
        com.evberio.worker.worker.home.fragment.CenterFragmentTest.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StandIns.waitFor("the photo removed", new Callable<Boolean>() {
            public Boolean call() {
                return viewer.images.size() == 1;
            }
        });
        // The viewer is finished by hand, and its result code is passed back with no data. The
        // profile must then reload the album, bringing it from three items to two.
        viewer.finish();
        shadowOf(activity).receiveResult(preview, shadowOf(viewer).getResultCode(), null);
        StandIns.waitFor("the album reloaded", new Callable<Boolean>() {
            public Boolean call() {
                return album.getAdapter().getCount() == 2;
            }
        });
    }
}
