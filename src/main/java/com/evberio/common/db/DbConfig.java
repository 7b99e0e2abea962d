package com.evberio.common.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Tells DbManager which tables a database has and how to upgrade it.
 */
public interface DbConfig {
	/** Creates the tables (called on creation and after an upgrade). */
	void createTables(ConnectionSource connectionSource);

	/** Upgrades a database created with oldVersion. */
	void onUpgrade(SQLiteDatabase db, int oldVersion);
}
