/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<NearFriendListInfo>, the shape of the
 * nearby-user filter response.
 */
package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class NearFriendFilterType extends TypeToken<BaseInfo<NearFriendListInfo>>
{
  NearFriendFilterType(NearFriendServiceImpl paramNearFriendServiceImpl)
  {
  }
}
