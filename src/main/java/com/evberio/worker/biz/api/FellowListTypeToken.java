/*
 * Keeps BaseInfo<NearFriendListInfo> available as a runtime Type for getFellowList.
 */
package com.evberio.worker.biz.api;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class FellowListTypeToken extends TypeToken<BaseInfo<NearFriendListInfo>> {
}
