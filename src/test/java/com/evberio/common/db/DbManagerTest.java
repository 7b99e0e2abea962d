/*
 * Checks that CacheManager.initCache opens a separate database file for each user id through
 * DbManager. Calling it again for the same user keeps the open helper, while another user's id
 * swaps the helper. DbManager.clear drops both the helper and the user id.
 */
package com.evberio.common.db;

import android.content.Context;

import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * One database per logged-in user, opened the way the app opens it (CacheManager.initCache).
 */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so every test starts and ends with no database open in
     * the static DbManager.
     */
    @Before
    @After
    public void closeDatabase() {
        DbManager.clear();
    }

    /**
     * Builds a friend row whose spellName is given capitalised; the test expects it read back in
     * lower case.
     */
    private static WorkerUserBean friend(long userId, String nickName) {
        WorkerUserBean user = new WorkerUserBean();
        user.userId = userId;
        user.nickName = nickName;
        user.type = 1;
        user.spellName = "Wang";
        return user;
    }

    @Test
    public void eachUserSeesOnlyTheRowsSavedInTheirOwnDatabase() {
        CacheManager.initCache(context, "42");
        OrmLiteSqliteOpenHelper first = DbManager.getInstance().getHelper();
        new WorkerUserDaoImpl().save(friend(7, "Wang"));
        WorkerUserBean stored = new WorkerUserDaoImpl().findById(7);
        assertEquals("Wang", stored.nickName);
        assertEquals("wang", stored.spellName);

        // The same user again keeps the open database.
        CacheManager.initCache(context, "42");
        assertSame(first, DbManager.getInstance().getHelper());

        // Switching to user 43 must open another helper whose database lacks the row saved for 42.
        // Returning to 42 finds that row again, and both files stay on disk.
        CacheManager.initCache(context, "43");
        assertEquals("43", DbManager.getInstance().getUserId());
        assertNotSame(first, DbManager.getInstance().getHelper());
        assertNull(new WorkerUserDaoImpl().findById(7));

        CacheManager.initCache(context, "42");
        assertEquals("Wang", new WorkerUserDaoImpl().findById(7).nickName);
        assertTrue(context.getDatabasePath("user_42.db").exists());
        assertTrue(context.getDatabasePath("user_43.db").exists());

        DbManager.clear();
        assertNull(DbManager.getInstance().getHelper());
        assertNull(DbManager.getInstance().getUserId());
    }
}
