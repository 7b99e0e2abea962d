/*
 * Callback for the footprint deletion request; it ignores the payload and always returns null,
 * matching the handler's Void result type.
 */
package com.evberio.worker.biz.social;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class DeleteFootprintCallback extends AjaxCallback
{
  DeleteFootprintCallback(FootprintServiceImpl paramFootprintServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    return null;
  }
}
