/*
 * Loads the region, grouped-city, hot-city and choice-list files from res/raw and checks them
 * against each other. regionCities checks the code nesting of the full region list and indexes its
 * cities by code. The first test then requires every city of the grouped and hot lists to appear
 * there with the same name and town count. The second test checks each choice list for content,
 * unique ids and its first entry.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.entity.GongZhong;
import com.evberio.commonzp.entity.Interst;
import com.evberio.commonzp.entity.Province;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The data loaders on the files shipped in res/raw.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Every city of the full region list, by area code. */
    private Map<Integer, Province.City> regionCities() {
        Map<Integer, Province.City> byId = new HashMap<Integer, Province.City>();
        for (Province province : RegionLoader.loadProvinces(context, R.raw.region)) {
            assertFalse(province.getName(), province.cities.isEmpty());
            for (Province.City city : province.cities) {
                // Area codes nest: province 110000 > city 1101xx > town 1101xx.
                assertEquals(city.getName(), province.getDataId() / 10000, city.getDataId() / 10000);
                for (Province.Town town : city.towns) {
                    assertEquals(town.getName(), city.getDataId() / 100, town.getDataId() / 100);
                }
                byId.put(city.getDataId(), city);
            }
        }
        return byId;
    }

    @Test
    public void regionGroupedAndHotCityFilesDescribeTheSameCities() {
        Map<Integer, Province.City> region = regionCities();
        assertEquals(5, region.get(110100).towns.size());

        // The letter bar of the city picker walks the groups in order; each group holds its letter.
        String previous = "";
        List<Province.City> grouped = new ArrayList<Province.City>();
        for (Province group : RegionLoader.loadProvinces(context, R.raw.groupcity)) {
            // Requiring compareTo above zero makes the group names strictly ascending, so a
            // repeated letter fails. The first name must be non-empty to pass against the empty
            // starting value.
            assertTrue(group.getName().compareTo(previous) > 0);
            previous = group.getName();
            for (Province.City city : group.cities) {
                assertEquals(group.getName(), city.spell);
                grouped.add(city);
            }
        }
        assertFalse(grouped.isEmpty());

        List<Province.City> picked = new ArrayList<Province.City>(grouped);
        picked.addAll(RegionLoader.loadCities(context, R.raw.hotcity));
        picked.addAll(RegionLoader.loadCities(context, R.raw.hotcity_discussion));
        for (Province.City city : picked) {
            Province.City same = region.get(city.getDataId());
            // Cities are matched by code. A hot or grouped city must also carry the same number of
            // towns as its region entry.
            assertTrue(city.getName() + " missing from region", same != null);
            assertEquals(same.getName(), city.getName());
            assertEquals(same.towns.size(), city.towns.size());
        }
    }

    @Test
    public void choiceListsKeepFileOrderWithUniqueIdsAndNames() {
        List<List<? extends BaseData>> lists = new ArrayList<List<? extends BaseData>>();
        lists.add(BaseDataUtils.getCategoryList(context));
        lists.add(ReportReasonProvider.getReasons(context));
        lists.add(WorkStatusLoader.load(context));
        lists.add(AffectionLoader.load(context));
        List<GongZhong> workTypes = GongZhongLoader.load(context);
        lists.add(workTypes);
        for (List<? extends BaseData> list : lists) {
            assertFalse(list.isEmpty());
            Set<Integer> ids = new HashSet<Integer>();
            for (BaseData item : list) {
                // Set.add returns false for an id already seen, so a duplicate id in any list
                // fails here.
                assertTrue(ids.add(item.getDataId()));
                assertFalse(item.getName().length() == 0);
            }
        }
        assertEquals("工作", BaseDataUtils.getCategoryList(context).get(0).getName());
        assertEquals(1, workTypes.get(0).getDataId());
        assertEquals("普工", workTypes.get(0).getName());

        // The interest list must hold 12 entries, and its first entry must have id 1 and not be
        // marked isDiy.
        List<Interst> interests = InterestLoader.loadAsync(context);
        assertEquals(12, interests.size());
        assertEquals(1, interests.get(0).dataId);
        assertEquals("篮球", interests.get(0).name);
        assertFalse(interests.get(0).isDiy);
    }
}
