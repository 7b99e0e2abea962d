/*
 * Switches the cached data store to a given user: it resets the query cache for that user and
 * reinitialises the database with a fresh CacheDbConfig listing the cache tables. The work is
 * skipped when the requested user already owns the open database, so calling it again for the same
 * user does nothing.
 */
package com.evberio.worker.common.db;

import android.content.Context;
import android.util.Log;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.contacts.ContactItem;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.entity.table.NearZpBean;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本Tag：缓存管理类
 */
public final class CacheManager {
	/**
	 * 初始化缓存操作对象
	 * 
	 * @param cxt
	 *            上下文
	 * @param userId
	 *            登陆用户
	 */
	public synchronized static void initCache(Context cxt, String userId) {
		// An empty userId always forces a reset; a non-empty id resets only when it differs from
		// DbManager's current user, e.g. "7" after "7" does nothing, while "8" after "7"
		// reinitialises.
		if (StringUtils2.isEmpty(userId) || !userId.equals(DbManager.getInstance().getUserId())) {
			Log.e("CacheManager", "initCache userId=" + userId);
			// 重置cache
			AQueryFactory.getInstance(cxt).resetCache(userId);
			// 数据库重新初始化
			CacheDbConfig cacheDbConfig = new CacheDbConfig();
			// 添加创建的表
			List<Class<?>> tableClasses = new ArrayList<Class<?>>();

			tableClasses.add(WorkerUserBean.class);
			tableClasses.add(NearZpBean.class);
			tableClasses.add(GroupBean.class);
			tableClasses.add(GroupMemberBean.class);
			tableClasses.add(MessageRecentBean.class);
			tableClasses.add(NewFriendBean.class);
			tableClasses.add(ContactItem.class);
			cacheDbConfig.setTableClasses(tableClasses);
			DbManager.getInstance().init(cxt, userId, AppConfig.DEFAULT_SHARE_TYPE,
					cacheDbConfig);
		}
	}
}
