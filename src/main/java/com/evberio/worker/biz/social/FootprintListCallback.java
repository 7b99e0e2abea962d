package com.evberio.worker.biz.social;

import com.evberio.common.aquery.TypedResponseCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.FootmarkListInfo;

import java.lang.reflect.Type;

final class FootprintListCallback extends TypedResponseCallback
{
  FootprintListCallback(FootprintServiceImpl paramFootprintServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResult(Object paramObject)
    throws Exception
  {
    return (FootmarkListInfo)paramObject;
  }
}
