/*
 * Callback for the recommended-people request: it casts the result to NearFriendListInfo, passes a
 * non-null first page to FriendBiz's nearCache under NearZpBean.RECOMMEND_PERSON, and then returns
 * the result.
 */
package com.evberio.worker.biz.friend;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

/**
 * 第一页结果缓存为 RECOMMEND_PERSON，供 RecentFriendStore 读取
 */
final class FriendListCallback extends AjaxCallback {
	final FriendBiz biz;
	private final int pageNo;

	FriendListCallback(FriendBiz biz, ResponseCallback callback, Type type, int pageNo) {
		super(callback, type);
		this.biz = biz;
		this.pageNo = pageNo;
	}

	@Override
	public Object parseResponse(Object data) throws Exception {
		NearFriendListInfo info = (NearFriendListInfo) data;
		// Null results and pages 2 and later are returned without touching the cache.
		if (info != null && pageNo == 1) {
			biz.nearCache.notifyResult(info, NearZpBean.RECOMMEND_PERSON);
		}
		return info;
	}
}
