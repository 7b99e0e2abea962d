package com.evberio.communication.common.db;

import com.evberio.common.db.DbManager;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Chat messages live in one table per conversation, named prefix + id (e.g. "friend_msg_12"), in
 * the current user's database. This hands out a DAO per table, creating the table on first use.
 */
public final class ChatMessageUtil {
	private static ChatMessageUtil instance;

	private final Map<String, Dao<ChatMessageBean, Integer>> daos = new HashMap<String, Dao<ChatMessageBean, Integer>>();
	private ConnectionSource source;

	private ChatMessageUtil() {
	}

	public static synchronized ChatMessageUtil getInstance() {
		if (instance == null) {
			instance = new ChatMessageUtil();
		}
		return instance;
	}

	/** DAO of table tableName + tableId in the current user's database. */
	public synchronized Dao<ChatMessageBean, Integer> getChatDao(String tableName, String tableId) throws SQLException {
		ConnectionSource current = DbManager.getInstance().getHelper().getConnectionSource();
		if (current != source) {
			// Another user's database (or a reopened one): DAOs of the old one are dropped.
			daos.clear();
			source = current;
		}
		String table = tableName + tableId;
		Dao<ChatMessageBean, Integer> dao = daos.get(table);
		if (dao == null) {
			DatabaseTableConfig<ChatMessageBean> config = DatabaseTableConfig.fromClass(current, ChatMessageBean.class);
			config.setTableName(table);
			TableUtils.createTableIfNotExists(current, config);
			// Not through DaoManager: it caches one DAO per class, so every table would share the first one.
			dao = new BaseDaoImpl<ChatMessageBean, Integer>(current, config) {
			};
			daos.put(table, dao);
		}
		return dao;
	}

	/** Forgets the DAOs (on logout, with the database closed by DbManager.clear). */
	public static synchronized void close() {
		if (instance != null) {
			synchronized (instance) {
				instance.daos.clear();
				instance.source = null;
			}
		}
	}
}
