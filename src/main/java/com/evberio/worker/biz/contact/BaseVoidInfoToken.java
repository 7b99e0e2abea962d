/*
 * Gson type token for BaseInfo<Void>, holding a reference to the FriendApiClient that created it.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class BaseVoidInfoToken extends TypeToken<BaseInfo<Void>> {
	BaseVoidInfoToken(FriendApiClient client) {
		super();
		owner = client;
	}
	
	final FriendApiClient owner;
}
