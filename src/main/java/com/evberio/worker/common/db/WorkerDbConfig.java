/*
 * Database configuration with a fixed table list, built in the constructor, that createTables
 * turns into tables if they are absent; its upgrade step does nothing.
 */
package com.evberio.worker.common.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evberio.common.db.DbConfig;
import com.evberio.worker.entity.table.NearZpBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 本Tag: 应用程序数据库配置,用于数据的创建和升级
 */
public class WorkerDbConfig implements DbConfig {
	/** 日志标签 **/
	private static String logTag = WorkerDbConfig.class.getSimpleName();
	private List<Class<?>> tableClasses;
	public static String unloginUserId = "UNLOGIN";
	public static int defaultVersion = 1;

	public WorkerDbConfig() {
		// The field has no initialiser, so it is null here for each new instance, and every
		// instance lists exactly one table class.
		if (tableClasses == null) {
			tableClasses = new ArrayList<Class<?>>();
		}

		tableClasses.add(NearZpBean.class);
	}

	/**
	 * 创建该应用所有的表
	 */
	@Override
	public final void createTables(ConnectionSource connectionSource) {
		if (tableClasses != null) {
			for (int i = 0; i < tableClasses.size(); i++) {
				Class<?> obj = (Class<?>) tableClasses.get(i);

				// Failures are logged per table and do not stop the loop.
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
	}
}
