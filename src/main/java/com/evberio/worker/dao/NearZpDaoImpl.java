/*
 * Caches the nearby-jobs and nearby-people lists as JSON in NearZpBean rows, one per type
 * constant, and serves them back through the NearbyListSource methods. notifyResult upserts the
 * serialized result for the given type. Each getter decodes the row for its own type, returning
 * null when none is stored or when an exception was logged.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.NearJobListInfo;
import com.evberio.worker.entity.table.NearZpBean;

/**
 * 附近招聘数据库操作类
 * 
 */
public class NearZpDaoImpl implements NearbyListSource {
	
	private String							tag						= NearZpDaoImpl.class.getSimpleName();
	
	/**
	 * Fetched from the DbManager helper on first use, and fetched again once its connection source
	 * is closed.
	 */
	private Dao<NearZpBean, Integer>		dao;

	public NearZpDaoImpl(){
		
	}
	
	private void ensureDao() throws Exception {
		if (dao == null || !dao.getConnectionSource().isOpen()) {
			dao = DbManager.getInstance().getHelper().getDao(NearZpBean.class);
		}
	}

	@Override
	public final void notifyResult(Object json,int type) {
		try {
			ensureDao();
			Gson gson = new Gson();
			String s = gson.toJson(json);

			NearZpBean bean = new NearZpBean();
			bean.data1 = s;
			bean.type = type;
			bean.updateTime = System.currentTimeMillis();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, type));
			// Looking up the existing row first means this method keeps at most one row per type:
			// a match donates its id, so the update overwrites it.
			NearZpBean nearWork = dao.queryForFirst(builder.prepare());
			if (nearWork == null) {
				dao.create(bean);
			} else {
				bean.id = nearWork.id;
				dao.update(bean);
			}
		} catch (Exception e) {
			Log.i(tag, "操作用户dao出现异常", e);
		}
	}

	@Override
	public final NearJobListInfo getNearJobList() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.NEAR_WORK));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, NearJobListInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		// Null means there is no NEAR_WORK row yet, or the query or decode failed.
		return null;
	}

	@Override
	public final NearFriendListInfo getNearFriendList() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.NEAR_PERSON));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, NearFriendListInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		return null;
	}

}
