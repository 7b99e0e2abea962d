/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<NearFriendListInfo> for decoding the
 * add-friend response.
 */
package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class AddFriendType extends TypeToken<BaseInfo<NearFriendListInfo>>
{
  AddFriendType(NearFriendServiceImpl paramNearFriendServiceImpl)
  {
  }
}
