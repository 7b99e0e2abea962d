/*
 * Builds WXEntryActivity under Robolectric and calls its two WeChat hooks directly, since no
 * WeChat client delivers messages here. An open request must start this app's launcher activity,
 * and a show request must toast the message's own text.
 */
package com.evberio.worker.wxapi;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat callback (Q5): WeChat's open request brings the app to the front; its show request with the
 * app's own data shows that text.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void openRequestLaunchesTheAppAndShowRequestShowsItsText() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        // An empty message is enough, because the open request is checked only by the launcher
        // category and the package of the started intent.
        a.onGetMessageFromWXReq(new WXMediaMessage());
        Intent launch = shadowOf(a).getNextStartedActivity();
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(a.getPackageName(), launch.getComponent().getPackageName());

        WXMediaMessage show = new WXMediaMessage();
        WXAppExtendObject data = new WXAppExtendObject();
        // The extInfo text is expected back unchanged as the latest toast.
        data.extInfo = "来自微信";
        show.mediaObject = data;
        a.onShowMessageFromWXReq(show);
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
    }
}
