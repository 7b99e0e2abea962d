/*
 * Checks the interests screen reached from the profile. The screen is built from the intent the
 * profile started for a result. One interest is chosen from the grid and one is typed and added,
 * and saving must finish the screen. Its result is handed back to the profile, which must show two
 * tags. The stored user keeps the listed interest and the typed one in separate fields.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.entity.net.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Interests (M7): one listed interest and one typed are saved and shown as tags on the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class XingQuActivityTest {

    @Test
    public void listedAndCustomInterestsAreSavedAndShown() throws Exception {
        BackendTestSupport.newUser("爱好者");
        final PersonalInfoActivity profile = PersonalInfoActivityTest.open();
        profile.findViewById(R.id.person_layout).performClick();
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        final XingQuActivity interests = Robolectric.buildActivity(XingQuActivity.class, asked).setup().get();

        GridView grid = (GridView) interests.findViewById(R.id.welfare_gridview);
        // Grid position 0 selects the first listed interest, which the server must later store as
        // the listed one. The typed text joins the selection only when the add button is clicked,
        // bringing the count to two.
        grid.performItemClick(null, 0, 0);
        ((EditText) interests.findViewById(R.id.welfare_edit)).setText("钓大鱼");
        interests.findViewById(R.id.welfare_add_btn).performClick();
        assertEquals(2, interests.selectedInterests.size());
        interests.findViewById(R.id.common_actionbar_right_btn).performClick();
        StandIns.waitFor("the saved interests", new Callable<Boolean>() {
            public Boolean call() {
                return interests.isFinishing();
            }
        });

        shadowOf(profile).receiveResult(asked, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        ViewGroup tags = (ViewGroup) ((ViewGroup) profile.findViewById(R.id.person_xingqu_layout)).getChildAt(0);
        assertEquals(2, tags.getChildCount());
        LoginInfo saved = PersonalInfoActivityTest.myInfo();
        assertEquals("篮球", saved.getInterest());
        assertEquals("钓大鱼", saved.getInterestExt());
    }
}
