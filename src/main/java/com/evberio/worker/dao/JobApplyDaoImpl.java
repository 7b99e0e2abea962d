/*
 * Caches applied jobs, followed companies, collected jobs and the personal resume as
 * Gson-serialized JSON, each kept in the NearZpBean row whose type column matches its constant.
 * saveJson upserts a snapshot for any type, and each getter looks up its own type and decodes the
 * row into the matching list or resume class. Every method first calls ensureDao. Failures are
 * logged and swallowed, so callers get null instead of an exception when nothing is stored or the
 * database fails.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.net.JobApplyListInfo;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.entity.table.NearZpBean;

/**
 * 申请职位、关注企业及简历数据库操作类
 * 
 */
public class JobApplyDaoImpl implements JobApplyDao {
	
	/**
	 * Stores applied jobs, followed companies, collected jobs and the resume as JSON in NearZpBean rows, one row
	 * per type constant, through the user database helper.
	 */
	private String							tag						= JobApplyDaoImpl.class.getSimpleName();
	
	/**
	 * Obtained lazily and replaced by ensureDao whenever it is null or its connection source has
	 * closed.
	 */
	private Dao<NearZpBean, Integer>		dao;

	public JobApplyDaoImpl(){
		
	}
	
	/**
	 * Called at the start of every public method, so a DAO bound to a closed connection is swapped
	 * out before it is used.
	 */
	private void ensureDao() throws Exception {
		if (dao == null || !dao.getConnectionSource().isOpen()) {
			dao = DbManager.getInstance().getHelper().getDao(NearZpBean.class);
		}
	}

	/**
	 * Upsert keyed by type: if a row with this type exists, it keeps its id and is overwritten in
	 * full; otherwise a new row is created. Repeated saves of the same type therefore leave one
	 * row holding the latest JSON and time.
	 */
	public final void saveJson(Object json,int type) {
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
			NearZpBean nearWork = dao.queryForFirst(builder.prepare());
			if (nearWork == null) {
				dao.create(bean);
			} else {
				// Copying the existing id makes update replace that row instead of adding a second
				// row for the same type.
				bean.id = nearWork.id;
				dao.update(bean);
			}
		} catch (Exception e) {
			Log.i(tag, "操作用户dao出现异常", e);
		}
	}

	@Override
	public final JobApplyListInfo getJobApplyList() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.APPLIED_JOB));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, JobApplyListInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		// Reached when no row exists for the type, or when the lookup or decoding threw.
		return null;
	}
	
	public final CompanySimpleListInfo getAttentionCompanies() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.ATTENTION_COMPANY));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, CompanySimpleListInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		return null;
	}
	public final PersonResumeInfo getPersonResume() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.PERSON_REMUSE));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, PersonResumeInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		return null;
	}

	public final JobCollectionListInfo getJobCollections() {
		try {
			ensureDao();
			QueryBuilder<NearZpBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq(NearZpBean.TYPE, NearZpBean.COLLECTED_JOB));
			NearZpBean bean = dao.queryForFirst(builder.prepare());
			if (bean != null) {
				Gson gson = new Gson();
				return gson.fromJson(bean.data1, JobCollectionListInfo.class);
			}
		} catch (Exception e) {
			Log.i(tag, "获取用户dao出现异常", e);
		}
		return null;
	}

}
