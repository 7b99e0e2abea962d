/*
 * Covers two video screens under Robolectric. VideoShareActivity is opened from the login screen's
 * video link, and AdVideoActivity is built on its own. Nothing plays in the test, so the first
 * test fires the playback error itself through the shadow's error listener, idles the main looper
 * and then inspects the alert dialog's item list.
 */
package com.evberio.worker.worker.login.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.VideoView;

import com.evberio.commonzp.activity.AdVideoActivity;
import com.evberio.worker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intro video (L9), opened from the login screen's video link: the app ships no video, so
 * playback fails, the video closes and the share panel opens once, without the hidden platforms.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {

    @Test
    public void failedPlaybackClosesTheVideoAndOpensTheSharePanelOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.zp_video_link).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), intent.getComponent().getClassName());

        VideoShareActivity video = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        VideoView view = (VideoView) video.findViewById(R.id.common_video_view);
        // The video URI points at the raw resource advertise in the app's own package, and no
        // dialog is shown before the failure.
        assertEquals("android.resource://" + video.getPackageName() + "/raw/advertise",
                shadowOf(view).getVideoURIString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Calls the registered error listener directly with what 1 and extra 0; idleMainLooper
        // then runs anything the listener posted, so the hidden view and the panel can be checked.
        shadowOf(view).getOnErrorListener().onError(null, 1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view.getVisibility());
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        // The panel's items are platform names; QQ must be first, and neither excluded name may
        // appear at any position.
        ListAdapter items = panel.getListView().getAdapter();
        assertEquals("QQ", items.getItem(0));
        for (int i = 0; i < items.getCount(); i++) {
            assertTrue(!"SinaWeibo".equals(items.getItem(i)) && !"WechatFavorite".equals(items.getItem(i)));
        }

        // closing by hand after the failure does not open a second panel
        video.findViewById(R.id.common_video_btn).performClick();
        // Still only one shown dialog after the close button is tapped.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void closedAdWithoutAListenerLeavesTheScreen() {
        // Built with no intent, so no listener is set; its close button must finish the activity.
        AdVideoActivity ad = Robolectric.buildActivity(AdVideoActivity.class).setup().get();
        ad.findViewById(R.id.common_video_btn).performClick();
        assertTrue(ad.isFinishing());
    }
}
