/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<Map<String, String>> for the
 * share-settings response.
 */
package com.evberio.worker.biz.nearby;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class ShareInfoType extends TypeToken<BaseInfo<Map<String, String>>>
{
  ShareInfoType(NearJobServiceImpl paramNearJobServiceImpl)
  {
  }
}
