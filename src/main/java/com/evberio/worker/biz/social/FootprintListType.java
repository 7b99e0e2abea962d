package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.FootmarkListInfo;

final class FootprintListType extends TypeToken<BaseInfo<FootmarkListInfo>>
{
  FootprintListType(FootprintServiceImpl paramFootprintServiceImpl)
  {
  }
}
