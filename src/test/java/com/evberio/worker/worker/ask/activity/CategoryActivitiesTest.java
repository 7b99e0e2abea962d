package com.evberio.worker.worker.ask.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Filter screen with its city picker (A2) and the category picker for asking (A9).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivitiesTest {

    @Test
    public void filterReturnsTheChosenCategoriesAndCity() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        CategoryFiltrateActivity filter = Robolectric.buildActivity(CategoryFiltrateActivity.class).setup().get();
        GridView grid = (GridView) filter.findViewById(R.id.category_filtrate_gridview);
        // Count taken before any change; the names returned at the end should number one fewer.
        int all = grid.getAdapter().getCount();
        // After this click category "1" is no longer selected, which the names count below relies
        // on.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertFalse(filter.selectedCategories.contains("1"));

        filter.findViewById(R.id.category_filtrate_city_btn).performClick();
        Intent pick = shadowOf(filter).getNextStartedActivity();
        // The city picker is built from the very intent the filter started, so it gets the
        // filter's extras.
        AskChooseCityActivity cities = Robolectric.buildActivity(AskChooseCityActivity.class, pick).setup().get();
        cities.findViewById(R.id.ask_choose_city_head_hotcities).findViewById(R.id.ask_choose_city_cityname_tv);
        ((android.view.ViewGroup) cities.findViewById(R.id.ask_choose_city_head_hotcities)).getChildAt(0).performClick();
        assertTrue(cities.isFinishing());
        String city = shadowOf(cities).getResultIntent().getStringExtra("cityName");
        // Delivers the picker's result to the filter as onActivityResult would.
        shadowOf(filter).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(city, ((Button) filter.findViewById(R.id.category_filtrate_city_btn)).getText().toString());

        // The action bar's right button confirms the filter and finishes it with RESULT_OK.
        filter.findViewById(R.id.common_actionbar_right_btn).performClick();
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Names come comma separated: with 8 categories shown and one deselected, 7 names remain.
        assertEquals(all - 1, result.getStringExtra("category_names").split(",").length);
        // The city is returned as the hot city's data id, while the button shows its name.
        assertEquals(cities.hotCities.get(0).getDataId() + "", result.getStringExtra("city_code"));

        // A new filter screen shows the same categories and city, so the choice outlives the
        // screen that made it.
        CategoryFiltrateActivity again = Robolectric.buildActivity(CategoryFiltrateActivity.class).setup().get();
        assertFalse(again.selectedCategories.contains("1"));
        assertEquals(city, ((Button) again.findViewById(R.id.category_filtrate_city_btn)).getText().toString());
    }

    @Test
    public void pickingACategoryOpensTheEditorAfterItsAnimation() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        CategoryAskActivity a = Robolectric.buildActivity(CategoryAskActivity.class).setup().get();
        GridView grid = (GridView) a.findViewById(R.id.category_ask_gridview);
        // The third cell is clicked through the grid so the grid's item click listener runs.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // A second of idling lets the picker's animation finish, after which AskPostActivity is
        // started and the picker finishes.
        StandIns.idleFor(1000);
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(AskPostActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
