package com.evberio.worker.dao;

import com.evberio.worker.entity.net.NearFriendInfo;

import java.util.List;

/**
 * 最近推荐的人（本地缓存）
 */
public interface RecentFriendStore {

	/**
	 * 从数据库里获得最近一次获取的推荐人员列表
	 */
	public List<NearFriendInfo> getFriends();
}
