/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<JobCollectionListInfo>, the shape the
 * footprint list is decoded into.
 */
package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.JobCollectionListInfo;

final class FootprintListType extends TypeToken<BaseInfo<JobCollectionListInfo>>
{
  FootprintListType(FootprintServiceImpl paramFootprintServiceImpl)
  {
  }
}
