/*
 * Gson type token for a BaseInfo wrapper around a WorkerUserBean, holding the FriendApiClient that
 * created it.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

final class BaseUserInfoToken extends TypeToken<BaseInfo<WorkerUserBean>> {
	BaseUserInfoToken(FriendApiClient client) {
		super();
		owner = client;
	}
	
	final FriendApiClient owner;
}
