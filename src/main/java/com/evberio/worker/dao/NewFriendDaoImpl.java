/*
 * Reads and writes new-friend records through an ORMLite DAO fetched lazily from the shared
 * database helper. Records are looked up by user id, listed and trimmed by descending primary id,
 * and tracked as unread with the ISREAD column, where 0 means unread and markAllRead sets it to 1.
 * Every method catches its own exceptions and returns null, 0 or nothing instead.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.DebugLog;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.communication.entity.table.NewFriendBean;

import java.util.List;

/**
 * 新朋友表数据库操作实现类
 * 
 * 
 */
public class NewFriendDaoImpl implements NewFriendDao {

	private String							tag						= NewFriendDaoImpl.class.getSimpleName();

	private Dao<NewFriendBean, Integer>		dao                    = null;

	public NewFriendDaoImpl(){
		
	}
	private void ensureDao() throws Exception {
		if (dao == null || !dao.getConnectionSource().isOpen()) {
			dao = DbManager.getInstance().getHelper().getDao(NewFriendBean.class);
		}
	}

	@Override
	public final NewFriendBean findById(long id) {
		try {
			ensureDao();
			QueryBuilder<NewFriendBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NewFriendBean.USERID, id));
			return dao.queryForFirst(builder.prepare());
		} catch (Exception e) {
			Log.i(tag, "查询新朋友数据出现异常", e);
			return null;
		}
	}

	@Override
	public final void save(NewFriendBean newFriend) {
		try {
			ensureDao();
			dao.create(newFriend);
		} catch (Exception e) {
			Log.i(tag, "添加新朋友出现异常", e);
		}

	}

	@Override
	public final void update(NewFriendBean newFriend) {
		try {
			ensureDao();
			dao.update(newFriend);
		} catch (Exception e) {
			Log.i(tag, "更新数据出现异常", e);
		}
	}

	@Override
	public final List<NewFriendBean> findAll() {
		try {
			ensureDao();
			QueryBuilder<NewFriendBean, Integer> builder = dao.queryBuilder();
			// Descending ID puts the highest ids first.
			builder.orderBy(NewFriendBean.ID, false);
			return dao.query(builder.prepare());
		} catch (Exception e) {
			Log.i(tag, "获取所有新朋友数据出现异常", e);
			return null;
		}

	}

	@Override
	public final int count() {
		try {
			ensureDao();
			QueryBuilder<NewFriendBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NewFriendBean.ISREAD, 0));
			return dao.query(builder.prepare()).size();
		} catch (Exception e) {
			Log.i(tag, "更新数据出现异常", e);
			return 0;
		}
	}

	@Override
	public final void markAllRead() {
		try {
			ensureDao();
			// A single UPDATE statement changes ISREAD from 0 to 1 on every unread row at once.
			UpdateBuilder<NewFriendBean, Integer> update = dao.updateBuilder();
			update.updateColumnValue(NewFriendBean.ISREAD, 1);
			update.setWhere(update.where().eq(NewFriendBean.ISREAD, 0));
			dao.update(update.prepare());
		} catch (Exception e) {
			Log.i(tag, "更新数据出现异常", e);
		}
	}

	@Override
	public final long getMaxId() {
		try {
			ensureDao();
			QueryBuilder<NewFriendBean, Integer> builder = dao.queryBuilder();
			builder.orderBy(NewFriendBean.ID, false);
			NewFriendBean last = dao.queryForFirst(builder.prepare());
			// Gets the highest ID through the descending order, e.g. rows with IDs 4 and 9 give 9;
			// an empty table yields 0.
			return last == null ? 0 : last.id;
		} catch (Exception e) {
			Log.i(tag, "获取好友数据出现异常 ", e);
			return 0;
		}
	}
	
	@Override
	public final void deleteBefore(long id){
		try {
			ensureDao();
			DeleteBuilder<NewFriendBean, Integer> deleteBuild = dao.deleteBuilder();
			 // Strictly less than: deleteBefore(9) removes IDs up to 8 and keeps row 9.
			 deleteBuild.setWhere(deleteBuild.where().lt(NewFriendBean.ID, id));
			 dao.delete(deleteBuild.prepare());
			 // Clearing the field makes the next ensureDao call fetch the DAO again from the
			 // helper.
			 dao=null;
		} catch (Exception e) {
			DebugLog.e(tag, "删除好友数据出现异常");
		}
	
	}
}
