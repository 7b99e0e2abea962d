/*
 * Describes BaseInfo<FriendsInfo> for Gson so getFriends can decode the friend list response; the
 * client reference is not part of the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.FriendsInfo;

final class FriendsTypeToken extends TypeToken<BaseInfo<FriendsInfo>> {

	final FriendApiClient client;

	FriendsTypeToken(FriendApiClient commoncheckuser) {
		super();
		client = commoncheckuser;
	}
}
