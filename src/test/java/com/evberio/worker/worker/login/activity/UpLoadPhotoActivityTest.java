/*
 * Checks the first head photo upload end to end. A fresh account is registered through
 * AccountApiImpl so the session has no head. Tapping UpLoadPhotoActivity's picture opens
 * GalleryActivity, and the gallery's answer comes back as a result holding one file path. The test
 * waits for the next started activity and expects MainActivity. It then downloads the head URL
 * saved in LoginSession from the backend's /files/ path and compares the bytes with those written
 * to the temp file.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.StandIns;
import com.evberio.worker.R;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first head photo (L8): a new account without a head picks a photo in the gallery; it is
 * uploaded to the stand-in backend as multipart field headUrl, the head is saved to the session,
 * the user is logged in and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadPhotoActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void uploadsThePickedPhotoSavesTheHeadAndOpensMain() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
        final String phone = "13955570001";
        // status[0] holds the code request's status and status[1] the registration's; each wait
        // polls for 1 before going on, since register() needs the code the backend recorded.
        final int[] status = new int[2];
        AccountApiImpl api = new AccountApiImpl(app);
        api.requestVerifyCode(phone, 2, new ResponseCallback<String>() {
            public void onResponse(int s, String code, String msg, String result) {
                status[0] = s;
            }
        });
        StandIns.waitFor("the verify code", new Callable<Boolean>() {
            public Boolean call() {
                return status[0] == 1;
            }
        });
        api.register(phone, "secret3", -1L, StandIns.backend.lastVerifyCode(phone), null, -1, "赵六", 1, 0L, "",
                new ResponseCallback<LoginInfo>() {
                    public void onResponse(int s, String code, String msg, LoginInfo result) {
                        status[1] = s;
                    }
                });
        StandIns.waitFor("the registration", new Callable<Boolean>() {
            public Boolean call() {
                return status[1] == 1;
            }
        });
        // The flow starts from a session whose head URL is empty.
        assertTrue(TextUtils.isEmpty(LoginSession.loadInfo(app).getHeadUrl()));

        final UpLoadPhotoActivity upload = Robolectric.buildActivity(UpLoadPhotoActivity.class).setup().get();
        // The tap must start GalleryActivity; its intent is consumed here, so the later peek only
        // sees what the upload starts.
        upload.findViewById(R.id.stupid_img).performClick();
        Intent gallery = shadowOf(upload).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The same array is compared with the downloaded copy, so any change to the content
        // between upload and download fails the test.
        byte[] photo = new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3 };
        File file = File.createTempFile("head", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(photo);
        out.close();
        // The gallery answers under the "path" extra with a list of paths; one path is sent.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("path", new ArrayList<String>(Arrays.asList(file.getPath()))));
        StandIns.waitFor("the upload", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(upload).peekNextStartedActivity() != null;
            }
        });

        assertEquals(MainActivity.class.getName(),
                shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        String head = LoginSession.loadInfo(app).getHeadUrl();
        // Passes the URL as the assertion message so a failed prefix check shows the actual value.
        assertTrue(head, head.startsWith(StandIns.backend.baseUrl() + "/files/"));
        InputStream in = new URL(head).openStream();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // Copies byte by byte until read() returns -1, then the whole content is compared with the
        // written array.
        for (int b; (b = in.read()) >= 0;) got.write(b);
        in.close();
        assertTrue(Arrays.equals(photo, got.toByteArray()));
        assertTrue(LoginSession.isAutoLogin(app));
    }
}
