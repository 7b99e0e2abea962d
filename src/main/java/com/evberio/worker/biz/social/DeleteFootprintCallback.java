package com.evberio.worker.biz.social;

import com.evberio.common.aquery.TypedResponseCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class DeleteFootprintCallback extends TypedResponseCallback
{
  DeleteFootprintCallback(FootprintServiceImpl paramFootprintServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResult(Object paramObject)
    throws Exception
  {
    return null;
  }
}
