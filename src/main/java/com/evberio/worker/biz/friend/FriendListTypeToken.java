/*
 * Captures the generic type BaseInfo<NearFriendListInfo> in a Gson TypeToken subclass, so
 * getType() returns it.
 */
package com.evberio.worker.biz.friend;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class FriendListTypeToken extends TypeToken<BaseInfo<NearFriendListInfo>> {
	FriendListTypeToken(FriendBiz friendBiz) {
	}
}
