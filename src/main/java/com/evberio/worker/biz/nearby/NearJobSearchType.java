/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<NearJobListInfo> for decoding the
 * keyword job search response.
 */
package com.evberio.worker.biz.nearby;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

final class NearJobSearchType extends TypeToken<BaseInfo<NearJobListInfo>>
{
  NearJobSearchType(NearJobServiceImpl paramNearJobServiceImpl)
  {
  }
}
