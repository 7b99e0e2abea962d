/*
 * Callback for the nearby-job filter request that returns the decoded NearJobListInfo and, for
 * page 1, also stores it in the service's nearby cache under the NEAR_WORK kind.
 */
package com.evberio.worker.biz.nearby;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearJobListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

final class NearJobFilterCallback extends AjaxCallback
{
  final NearJobServiceImpl service;
  /**
   * Page number of the request this callback serves, fixed at construction so the cache decision
   * matches the page that was asked for.
   */
  private final int pageNo;

  NearJobFilterCallback(NearJobServiceImpl paramNearJobServiceImpl, ResponseCallback paramResponseCallback, Type paramType, int paramInt)
  {
    super(paramResponseCallback, paramType);
    this.service = paramNearJobServiceImpl;
    this.pageNo = paramInt;
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    NearJobListInfo localNearJobListInfo1 = (NearJobListInfo)paramObject;
    // Stays null for a null payload, so a null response returns null and touches no cache.
    NearJobListInfo localNearJobListInfo2 = null;
    if (localNearJobListInfo1 != null)
    {
      // only the first page is cached
      if (this.pageNo == 1)
        this.service.nearCache.notifyResult(localNearJobListInfo1, NearZpBean.NEAR_WORK);
      localNearJobListInfo2 = localNearJobListInfo1;
    }
    return localNearJobListInfo2;
  }
}
