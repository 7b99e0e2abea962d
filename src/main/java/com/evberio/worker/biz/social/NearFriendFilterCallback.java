/*
 * Callback for the nearby-user filter request: a non-empty NearFriendListInfo is returned, and on
 * page 1 it is also stored in the service's nearby cache under NEAR_PERSON.
 */
package com.evberio.worker.biz.social;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

final class NearFriendFilterCallback extends AjaxCallback
{
  final NearFriendServiceImpl service;
  private final int pageNo;

  NearFriendFilterCallback(NearFriendServiceImpl paramNearFriendServiceImpl, ResponseCallback paramResponseCallback, Type paramType, int paramInt)
  {
    super(paramResponseCallback, paramType);
    this.service = paramNearFriendServiceImpl;
    this.pageNo = paramInt;
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    NearFriendListInfo localNearFriendListInfo1 = (NearFriendListInfo)paramObject;
    NearFriendListInfo localNearFriendListInfo2 = null;
    // Null and empty payloads both return null and skip the cache, unlike the job filter callback,
    // which passes empty lists on; a null getValues() would throw NullPointerException here.
    if ((localNearFriendListInfo1 != null) && (localNearFriendListInfo1.getValues().size() > 0))
    {
      // only the first page is cached
      if (this.pageNo == 1)
        this.service.nearCache.notifyResult(localNearFriendListInfo1, NearZpBean.NEAR_PERSON);
      localNearFriendListInfo2 = localNearFriendListInfo1;
    }
    return localNearFriendListInfo2;
  }
}
