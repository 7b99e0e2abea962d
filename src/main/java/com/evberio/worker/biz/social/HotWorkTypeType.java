/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<TypeName> for decoding the hot work type
 * response.
 */
package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.TypeName;

final class HotWorkTypeType extends TypeToken<BaseInfo<TypeName>>
{
  HotWorkTypeType(NearFriendServiceImpl paramNearFriendServiceImpl)
  {
  }
}
