/*
 * Callback for the hot work type request that returns the payload cast to TypeName and stores
 * nothing.
 */
package com.evberio.worker.biz.social;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.TypeName;

import java.lang.reflect.Type;

final class HotWorkTypeCallback extends AjaxCallback
{
  HotWorkTypeCallback(NearFriendServiceImpl paramNearFriendServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    // Null passes through; a payload of another type throws ClassCastException.
    return (TypeName)paramObject;
  }
}
