/*
 * Callback for the keyword user search that returns the decoded NearFriendListInfo unchanged;
 * empty lists pass through and nothing is cached.
 */
package com.evberio.worker.biz.social;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearFriendListInfo;

import java.lang.reflect.Type;

final class NearFriendSearchCallback extends AjaxCallback
{
  NearFriendSearchCallback(NearFriendServiceImpl paramNearFriendServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    // Null stays null; a payload of another type throws ClassCastException at this cast.
    NearFriendListInfo localNearFriendListInfo1 = (NearFriendListInfo)paramObject;
    return localNearFriendListInfo1 == null ? null : localNearFriendListInfo1;
  }
}
