package com.evberio.worker.biz.contact;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.BlackNamesListInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

/**
 * Friend and contact operations; results come back through the given handler. The time parameters
 * are sync cursors: only records newer than that time are returned.
 */
public interface FriendApi {

	/**
	 * 获取我的好友,存储到本地
	 * 
	 * @param time
	 *            取大与该时间的好友
	 */
	void getFriends(long time,ResponseHandler<Integer> handler);

	/**
	 * 添加好友
	 * 
	 * @param targetId
	 *            添加id
	 * @param requestType
	 *            添加类型
	 */
	void addFriend(long targetId, int requestType,String requestDesc,ResponseHandler<WorkerUserBean> handler);

	/**
	 * 删除好友
	 * 
	 * @param targetId
	 *            删除id
	 */
	void removeFriend(long targetId, ResponseHandler<Void> handler);

	/**
	 * 获取最近添加好友
	 * 
	 * @param time
	 *            大于该时间
	 */
	void getNewFriends(long time, ResponseHandler<Integer> handler);

	/**
	 * 屏蔽消息
	 * 
	 * @param targetIds
	 *            被屏蔽ids
	 */
	void excludeMessageUsers(String targetIds, int type,ResponseHandler<Void> handler);

	/**
	 * 黑名单
	 */
	void getBlackNames(int pageNo, int pageSize,
			ResponseHandler<BlackNamesListInfo> handler);
	
	/**
	 * 获取系统客服
	 */
	void getCustomService(ResponseHandler<WorkerUserBean> handler);
}
