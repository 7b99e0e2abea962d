/*
 * Callback for the keyword job search that returns the decoded NearJobListInfo as is and, unlike
 * the filter callback, writes nothing to the nearby cache.
 */
package com.evberio.worker.biz.nearby;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearJobListInfo;

import java.lang.reflect.Type;

final class NearJobSearchCallback extends AjaxCallback
{
  NearJobSearchCallback(NearJobServiceImpl paramNearJobServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    // A payload of any other type fails this cast with ClassCastException.
    NearJobListInfo localNearJobListInfo1 = (NearJobListInfo)paramObject;
    return localNearJobListInfo1 == null ? null : localNearJobListInfo1;
  }
}
