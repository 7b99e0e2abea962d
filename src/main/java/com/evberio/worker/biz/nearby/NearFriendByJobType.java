/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<NearFriendListInfo>, the shape used to
 * decode the job's user list response.
 */
package com.evberio.worker.biz.nearby;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;

final class NearFriendByJobType extends TypeToken<BaseInfo<NearFriendListInfo>>
{
  NearFriendByJobType(NearJobServiceImpl paramNearJobServiceImpl)
  {
  }
}
