package com.evberio.worker.biz.social;

import com.evberio.common.aquery.TypedResponseCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.NearFriendListInfo;

import java.lang.reflect.Type;

final class AddFriendCallback extends TypedResponseCallback
{
  AddFriendCallback(NearFriendServiceImpl paramNearFriendServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
  }

  @Override
  public final Object parseResult(Object paramObject)
    throws Exception
  {
    NearFriendListInfo localNearFriendListInfo1 = (NearFriendListInfo)paramObject;
    return localNearFriendListInfo1 == null ? null : localNearFriendListInfo1;
  }
}
