/*
 * Checks the splash screen's two paths. On a first run it shows a four-page guide with one
 * indicator dot per page, and the start button on the last page opens the main screen, finishes
 * the splash and stores splash_launch as false. With that flag already false, the splash goes
 * straight to the main screen and finishes.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunShowsFourGuidePagesAndTheLastPageButtonOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((android.view.ViewGroup) splash.findViewById(R.id.splash_circle_pic)).getChildCount());

        // ViewPager keeps neighbouring pages as children too, so after jumping to the last page
        // the visible start button is searched for among all of them rather than taken by index.
        pager.setCurrentItem(3, false);
        View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.splash_start_img);
            if (button.getVisibility() == View.VISIBLE) start = button;
        }
        start.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The default true makes the assertion fail both when the flag was never written and when
        // it was written true.
        assertFalse(((PreferenceUtils2.PreferenceStore) null).open("SHARE_TEMP_INFOS")
                .getBoolean(RuntimeEnvironment.getApplication(), "splash_launch", true));
    }

    @Test
    public void laterRunSkipsTheGuide() {
        ((PreferenceUtils2.PreferenceStore) null).open("SHARE_TEMP_INFOS")
                .putBoolean(RuntimeEnvironment.getApplication(), "splash_launch", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
