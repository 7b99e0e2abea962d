package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NewFriendsListInfo;

/**
 * Gson type token for a BaseInfo wrapping NewFriendsListInfo. The owner field is not read here.
 */
final class NewFriendsListToken extends TypeToken<BaseInfo<NewFriendsListInfo>> {
	NewFriendsListToken(FriendApiClient client) {
		super();
		owner = client;
	}
	
	final FriendApiClient owner;
}
