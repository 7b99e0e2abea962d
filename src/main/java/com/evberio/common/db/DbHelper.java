/*
 * Connects ORMLite's open-helper callbacks to a DbConfig. When the file is first created, it only
 * creates tables. When the version changes, it lets the config migrate the old schema first and
 * then creates tables again.
 */
package com.evberio.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * ORMLite helper over one SQLite file; table creation and upgrades come from a DbConfig.
 */
final class DbHelper extends OrmLiteSqliteOpenHelper {
	private final DbConfig config;

	DbHelper(Context context, String databaseName, int version, DbConfig config) {
		super(context, databaseName, null, version);
		this.config = config;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		// With a null config, the database opens with no tables, and upgrades change nothing.
		if (config != null) {
			config.createTables(connectionSource);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		if (config != null) {
			config.onUpgrade(database, oldVersion);
			// Tables added since oldVersion.
			config.createTables(connectionSource);
		}
	}
}
