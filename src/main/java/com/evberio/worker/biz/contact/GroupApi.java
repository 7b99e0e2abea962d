package com.evberio.worker.biz.contact;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.GroupMemberInfo;
import com.evberio.worker.entity.net.GroupsInfo;

/**
 * Group operations. Results arrive through the handler passed to each call. time is a version
 * number. memberIds are comma-separated ids such as "12,34".
 */
public interface GroupApi {
	
	/**
	 * 创建群
	 * 
	 * @param memberIds 成员列表，以,分隔
	 */
	void createGroup(String memberIds, ResponseHandler<Long> zpResponseHandler);
	
	/**
	 * 同步群
	 * 
	 * @param time 版本号
	 */
	void syncGroupIndex(long time, ResponseHandler<Void> handler);
	
	/**
	 * 根据群组ID获取群成员列表
	 */
	void getGroupInfo(long mucId, long time, ResponseHandler<GroupMemberInfo> handler);
	/**
	 * 获取群列表
	 */
	void getGroupList(long time, ResponseHandler<GroupsInfo> handler);
	/**
	 * 更改群名称
	 * 
	 * @param mucId 群ID
	 * @param mucName 群名称
	 */
	void modifyGroup(long mucId, String mucName, ResponseHandler<Void> handler);
	
	/**
	 * 拉好友进群聊
	 * 
	 * @param mucId 群ID
	 * @param memberIds 成员列表，以,分隔
	 */
	void joinGroup(long mucId, String memberIds, ResponseHandler<Void> handler);
	
	/**
	 * 退出群聊
	 * 
	 * @param mucId 群ID
	 */
	void quitGroup(long mucId, ResponseHandler<Void> handler);
	
	/**
	 * 踢群成员
	 * 
	 * @param mucId 群ID
	 * @param memberIds 成员列表，以,分隔
	 */
	void fireMembers(long mucId, String memberIds, ResponseHandler<Void> handler);
}
