/*
 * Checks that PreferenceUtils can store a LoginInfo one field per key and rebuild it after single
 * keys are changed. Also checks that the named stores of PreferenceUtils2 share their files with
 * PreferenceUtils and keep their values after the cached store objects are cleared.
 */
package com.evberio.common.utils;

import android.content.Context;

import com.evberio.worker.entity.net.LoginInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The preference store the session and the request parameters are kept in.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginInfoFromTheBackendSurvivesItsFieldPerKeyFileAndSingleFieldUpdates() throws Exception {
        // The JSON mirrors a backend login reply, including a nested imageList, so saving must
        // handle a list of objects as well as plain fields.
        LoginInfo login = new Gson().fromJson("{\"userId\":42,\"token\":\"tok-42\",\"gender\":2,\"nickname\":\"Li\","
                + "\"imageList\":[{\"headUrl\":\"http://img.example/a.jpg\",\"userId\":42}]}", LoginInfo.class);
        PreferenceUtils.saveObject(context, "42_personal_info", LoginInfo.class, login);

        // The request layer reads the session keys one by one with typed defaults.
        assertEquals(42L, PreferenceUtils.getValue(context, "42_personal_info", "userId", -1L));
        assertEquals("tok-42", PreferenceUtils.getValue(context, "42_personal_info", "token", ""));

        // Screens update single fields, sometimes as text, or drop them.
        PreferenceUtils.put(context, "42_personal_info", "totalPoint", "150");
        PreferenceUtils.put(context, "42_personal_info", "nickname", null);

        LoginInfo back = PreferenceUtils.loadObject(context, "42_personal_info", LoginInfo.class, false);
        assertEquals(42L, back.getUserId());
        assertEquals("tok-42", back.getToken());
        assertEquals(2, back.getGender());
        assertEquals(150, back.getTotalPoint());
        assertNull(back.getNickname());
        assertEquals("http://img.example/a.jpg", back.getImageList().get(0).getHeadUrl());
        assertEquals(42L, back.getImageList().get(0).getUserId());
    }

    @Test
    public void emptySessionFileAndNamedStoresSharedWithTheStaticReader() {
        // With no saved file, the last argument chooses the result: false gives null, and true
        // gives a new object whose userId is 0.
        assertNull(PreferenceUtils.loadObject(context, "7_personal_info", LoginInfo.class, false));
        LoginInfo empty = PreferenceUtils.loadObject(context, "7_personal_info", LoginInfo.class, true);
        assertNotNull(empty);
        assertEquals(0L, empty.getUserId());

        PreferenceUtils2 temp = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS");
        temp.putBoolean(context, "auto_login", true);
        temp.putLong(context, "last_time", 123L);
        assertEquals(Boolean.TRUE, PreferenceUtils.getValue(context, "SHARE_TEMP_INFOS", "auto_login", false));

        // Logout forgets the store objects, not the file.
        PreferenceUtils2.PreferenceStore.clear();
        PreferenceUtils2 again = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS");
        assertTrue(again.getBoolean(context, "auto_login"));
        assertEquals(123L, again.getLong(context, "last_time", 0L));
        assertFalse(PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getBoolean(context, "auto_login"));
    }
}
