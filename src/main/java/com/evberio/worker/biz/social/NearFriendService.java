package com.evberio.worker.biz.social;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.TypeName;

public abstract interface NearFriendService
{
  public abstract void filterUsers(int paramInt1, int paramInt2, int paramInt3, int paramInt4, double paramDouble1, double paramDouble2, int paramInt5, int paramInt6, ResponseHandler<NearFriendListInfo> paramResponseHandler);

  public abstract void searchUsers(String paramString, int paramInt1, int paramInt2, ResponseHandler<NearFriendListInfo> paramResponseHandler);

  public abstract void addFriend(String paramString, int paramInt1, int paramInt2, ResponseHandler<NearFriendListInfo> paramResponseHandler);

  public abstract void getHotWorkTypes(ResponseHandler<TypeName> paramResponseHandler);
}
