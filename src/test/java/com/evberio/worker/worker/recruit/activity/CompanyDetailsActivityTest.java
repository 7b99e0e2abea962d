/*
 * Opens the company details screen with a company id, as a chat card or notice does. It waits for
 * the asynchronously loaded short name before checking the other fields. The welfare tags must be
 * built into the activity's flow layout, and that layout must be placed as the first child of the
 * welfare container.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Company details (R17) as a chat card or notice opens them: name, facts and welfare tags. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsActivityTest {

    @Test
    public void showsTheCompanyAndItsWelfare() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsActivity.class);
        intent.putExtra("companyId", 500001L);
        final CompanyDetailsActivity a = Robolectric.buildActivity(CompanyDetailsActivity.class, intent).setup().get();
        // The company arrives asynchronously, so the name is polled before any field is asserted.
        // The later checks assume the whole response was bound together with the name.
        StandIns.waitFor("the company", new Callable<Boolean>() {
            public Boolean call() {
                return "富达电子".equals(((TextView) a.findViewById(R.id.zp_company_name)).getText().toString());
            }
        });
        assertEquals("深圳市富达电子科技有限公司", JobDetailActivityTest.text(a, R.id.zp_company_fullname_txt));
        assertEquals("1000-5000人", JobDetailActivityTest.text(a, R.id.zp_scal_txt));
        assertEquals("0755-26880001", JobDetailActivityTest.text(a, R.id.zp_mobile_txt));
        assertEquals("深圳市宝安区西乡街道固戍工业区8栋", JobDetailActivityTest.text(a, R.id.zp_address_txt));
        LinearLayout welfare = (LinearLayout) a.findViewById(R.id.zp_company_info_welfarelayout);
        // The company in the backend data has three welfare tags, and each becomes one TextView
        // child of the flow layout, in server order.
        assertEquals(3, a.welfareFlowLayout.getChildCount());
        assertEquals("包吃住", ((TextView) a.welfareFlowLayout.getChildAt(0)).getText().toString());
        // Checks identity rather than a child count, so the flow layout must be the exact view
        // added to the container, at index 0.
        assertTrue(welfare.getChildAt(0) == a.welfareFlowLayout);
    }
}
