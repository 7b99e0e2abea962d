package com.evberio.worker.dao;

import com.evberio.worker.entity.net.JobApplyListInfo;

/**
 * 简历申请职位表数据库操作接口类
 * 
 */
public interface JobApplyDao {
	
	/**
	 * 从数据库里获得简历申请职位列表
	 *
	 */
	public JobApplyListInfo getJobApplyList();
}
