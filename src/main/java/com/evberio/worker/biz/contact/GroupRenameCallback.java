/*
 * Applies a group rename locally after the request succeeds. It uses the id and name captured at
 * construction and ignores the response. It updates the stored group row if one exists.
 * Separately, it updates the title of the recent-message entry found with type 200. Either lookup
 * may miss without affecting the other, and null is always returned.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.dao.MessageRecentStore;

import java.lang.reflect.Type;

final class GroupRenameCallback extends AjaxCallback {
	private final long groupId;
	private final String name;
	
	GroupRenameCallback(GroupApiImpl groupApi, ResponseCallback callback, Type type, long groupId, String name) {
		super(callback, type);
		api = groupApi;
		this.groupId = groupId;
		this.name = name;
	}
	
	final GroupApiImpl api;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		GroupDao groupDao = new GroupStore();
		GroupBean groupBean = groupDao.findById(groupId);
		if (groupBean != null) {
			groupBean.mucName = name;
			groupDao.save(groupBean);
		}
		MessageRecentDao messageRecentDao = new MessageRecentStore();
		// The recent entry is looked up by the group id together with type 200.
		MessageRecentBean messageRecentBean = messageRecentDao.findByIdAndType(groupId, 200);
		if (messageRecentBean != null) {
			messageRecentBean.title = name;
			messageRecentDao.update(messageRecentBean);
		}
		return null;
	}
}
