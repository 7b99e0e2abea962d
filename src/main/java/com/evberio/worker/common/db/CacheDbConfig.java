/*
 * Database configuration whose table list is supplied from outside through setTableClasses before
 * createTables runs; CacheManager fills it with the per-user cache tables.
 */
package com.evberio.worker.common.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evberio.common.db.DbConfig;

import java.sql.SQLException;
import java.util.List;

/**
 *
 * 本Tag: 缓存数据库配置,用于数据的创建和升级
 */
public class CacheDbConfig  implements DbConfig {
	/** 日志标签 **/
	private static String logTag = CacheDbConfig.class.getSimpleName();

	private List<Class<?>> tableClasses;

	public final void setTableClasses(List<Class<?>> tableClasses) {
		this.tableClasses = tableClasses;
	}

	/**
	 * 创建该应用所有的表
	 */
	@Override
	public final void createTables(ConnectionSource connectionSource) {
		// With no list set, no tables are created.
		if (tableClasses != null) {
			for (int i = 0; i < tableClasses.size(); i++) {
				Class<?> obj = (Class<?>) tableClasses.get(i);

				// Each class is tried on its own: a failure is logged and the loop goes on to the
				// next table.
				try {
					TableUtils.createTableIfNotExists(connectionSource,
							(Class<?>) obj);
				} catch (SQLException e) {
					Log.i(logTag, "创建表出现异常");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 数据库升级
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion) {
		// 升级表
		if (oldVersion == 3) {
			// Only an old version of exactly 3 gets these columns; the three statements share one
			// try, so if the first alter fails the other two are skipped and the error is only
			// logged.
			try {
				db.execSQL("alter table users add read INTEGER DEFAULT 1");
				db.execSQL("alter table users add data1 text");
				db.execSQL("alter table users add data2 text");
			} catch (Exception e) {
				Log.i(logTag, "更新旧版本为3的user表出现异常");
			}
		}

	}
}
