package com.evberio.worker.biz.nearby;

import com.evberio.common.aquery.TypedResponseCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearJobListInfo;

import java.lang.reflect.Type;

final class NearJobSearchCallback extends TypedResponseCallback
{
  NearJobSearchCallback(NearJobServiceImpl paramNearJobServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResult(Object paramObject)
    throws Exception
  {
    NearJobListInfo localNearJobListInfo1 = (NearJobListInfo)paramObject;
    return localNearJobListInfo1 == null ? null : localNearJobListInfo1;
  }
}
