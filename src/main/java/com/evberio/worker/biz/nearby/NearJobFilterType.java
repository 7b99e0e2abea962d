/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<NearJobListInfo> for decoding the job
 * filter response.
 */
package com.evberio.worker.biz.nearby;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

final class NearJobFilterType extends TypeToken<BaseInfo<NearJobListInfo>>
{
  NearJobFilterType(NearJobServiceImpl paramNearJobServiceImpl)
  {
  }
}
