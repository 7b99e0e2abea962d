/*
 * Loads the cached recommended-people list from the local database: it finds the first NearZpBean
 * row whose TYPE column equals RECOMMEND_PERSON, parses that row's data1 JSON into
 * NearFriendListInfo with Gson, and returns the list's values.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.util.List;

/**
 * Reads the RECOMMEND_PERSON snapshot (page 1) that FriendBiz caches in NearZpBean.
 */
public class RecentFriendStoreImpl implements RecentFriendStore {

	private String							tag						= RecentFriendStoreImpl.class.getSimpleName();

	private Dao<NearZpBean, Integer>		dao;

	public RecentFriendStoreImpl(){
		
	}

	private void ensureDao() throws Exception {
		// The DAO is fetched again if it was never built or if its connection source has closed.
		if (dao == null || !dao.getConnectionSource().isOpen()) {
			dao = DbManager.getInstance().getHelper().getDao(NearZpBean.class);
		}
	}

	@Override
	public final List<NearFriendInfo> getFriends() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.RECOMMEND_PERSON));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				NearFriendListInfo info = new Gson().fromJson(bean.data1, NearFriendListInfo.class);
				if (info != null) {
					return info.getValues();
				}
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		// Null covers three cases: no matching row, JSON that parses to null, and any exception,
		// which is only logged.
		return null;
	}
}
