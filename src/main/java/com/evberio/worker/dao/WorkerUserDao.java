package com.evberio.worker.dao;

import com.evberio.communication.biz.dao.ChatUserDao;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.List;

/**
 * 用户表数据库操作接口类
 * 
 * 
 */
public interface WorkerUserDao extends ChatUserDao<WorkerUserBean> {
	/**
	 * 获得用户集合
	 */
	public List<WorkerUserBean> getAllWorkerUsers();
	
	/**
	 * 更新用户
	 */
	public void updateUser(ChatUserBean user);

	/**
	 * 查询出某一聊天组下的用户
	 */
    public List<WorkerUserBean> getGroupMembers(long mucId);

	/**
	 * 获取用户数量
	 */
	public int countFriends();

	/**
	 * 获取未读 用户数量
	 */
	public int countUnread();
	
	/**
	 * 设置用户已读
	 */
	public void markRead(long userId);
}
