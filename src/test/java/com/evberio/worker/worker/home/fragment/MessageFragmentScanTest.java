/*
 * Covers scanning from the Messages tab's menu. scan logs in, opens the tab and picks the third
 * popup entry, then skips any other started activities until it reaches CaptureActivity's intent.
 * It builds the scanner with the given text set as the capture.result system property and feeds
 * the scanner's result code and intent back to the main activity as the answer to that request.
 * One test expects a JSON code to start the person screen; the other expects a plain URL to show
 * the invalid-code toast.
 */
package com.evberio.worker.worker.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.evberio.worker.R;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan (Q2) from the Messages tab's menu: the app's own QR code opens the person's page, any other
 * text gives the invalid-code toast.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentScanTest {

    @After
    public void noScan() {
        // Clearing the property after every test keeps one test's code from reaching a scanner
        // built in another test.
        System.clearProperty("capture.result");
    }

    /** Opens the menu's scan entry on the Messages tab and returns the scanner's answer to the fragment. */
    private static MainActivity scan(String code) throws Exception {
        MainActivity.skipSplash();
        BackendTestSupport.login("13900000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message).performClick();
        ShadowLooper.idleMainLooper();
        MessageFragment fragment = (MessageFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_message);
        // The right image opens the popup menu, and child 2 of its content is the scan entry.
        fragment.actionBar.findViewById(R.id.common_actionbar_right_img).performClick();
        ((ViewGroup) fragment.popupMenu.getContentView()).getChildAt(2).performClick();

        Intent request;
        // The loop drops started intents until it reaches the scanner's; if no intent is for
        // CaptureActivity, request ends as null and building the scanner fails.
        while ((request = shadowOf(main).getNextStartedActivity()) != null
                && !CaptureActivity.class.getName().equals(request.getComponent().getClassName())) {
        }
        // The property is set just before the scanner is built, and the scanner's result code and
        // intent are then handed to main against the same request.
        System.setProperty("capture.result", code);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Idling lets the fragment act on the returned result before the caller inspects main.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void theAppsCodeOpensThePerson() throws Exception {
        MainActivity main = scan("{\"userId\":1002,\"appId\":3}");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherTextIsAnInvalidCode() throws Exception {
        // Resetting first means the latest toast can only come from this scan.
        ShadowToast.reset();
        scan("http://example.org/not-ours");
        assertEquals("不是近多多生成的有效二维码", ShadowToast.getTextOfLatestToast());
    }
}
