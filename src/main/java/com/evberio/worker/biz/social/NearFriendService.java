/*
 * Contract for the nearby-user requests: attribute filtering with location, keyword search, the
 * add-friend lookup taking a word key, and the list of hot work types, each answering through a
 * ResponseHandler.
 */
package com.evberio.worker.biz.social;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.TypeName;

public abstract interface NearFriendService
{
  public abstract void filterUsers(int gender, int online, int workCity, int hometown, double lon, double lat, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler);

  public abstract void searchUsers(String wordKey, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler);

  public abstract void addFriend(String wordKey, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler);

  public abstract void getHotWorkTypes(ResponseHandler<TypeName> handler);
}
