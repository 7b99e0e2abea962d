/*
 * Sends the nearby-user requests through one CommonAjaxQuery client, built with the stored user id
 * and token when auto login is on and with a null token and id 0 otherwise. Each method fills a
 * parameter map, gets its result type from a TypeToken subclass and passes both with a callback to
 * requestWithVersion. nearCache is package-visible so NearFriendFilterCallback can store the first
 * page of filter results.
 */
package com.evberio.worker.biz.social;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.NearbyListSource;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.TypeName;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class NearFriendServiceImpl
  implements NearFriendService
{
  NearbyListSource nearCache;
  private CommonAjaxQuery queryClient;
  /**
   * Taken from LoginSession.isAutoLogin in the constructor and used only there to choose the
   * client credentials.
   */
  private boolean loggedIn = false;

  public NearFriendServiceImpl(Context context)
  {
    String token = null;
    long userId = 0L;
    this.loggedIn = LoginSession.isAutoLogin(context);
    if (this.loggedIn)
    {
      userId = LoginSession.loadInfo(context).getUserId();
      token = LoginSession.loadInfo(context).getToken();
    }
    this.nearCache = new NearZpDaoImpl();
    this.queryClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
  }

  @Override
  public final void filterUsers(int gender, int online, int workCity, int hometown, double lon, double lat, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("gender", Integer.valueOf(gender));
    params.put("online", Integer.valueOf(online));
    params.put("workCity", Integer.valueOf(workCity));
    params.put("hometown", Integer.valueOf(hometown));
    // The year, age and education bounds are always sent as -1, and photoType as 0, so callers
    // cannot set them through this method.
    params.put("yearMin", Integer.valueOf(-1));
    params.put("yearMax", Integer.valueOf(-1));
    params.put("ageMin", Integer.valueOf(-1));
    params.put("ageMax", Integer.valueOf(-1));
    params.put("eduMin", Integer.valueOf(-1));
    params.put("eduMax", Integer.valueOf(-1));
    params.put("lon", Double.valueOf(lon));
    params.put("lat", Double.valueOf(lat));
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("photoType", Integer.valueOf(0));
    Type type = new NearFriendFilterType(this).getType();
    // pageNo is given to the callback too, which caches the result only when it is 1.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/search/user-filter.jspx", params, String.class, new NearFriendFilterCallback(this, handler, type, pageNo));
  }

  @Override
  public final void searchUsers(String wordKey, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler)
  {
    HashMap params = new HashMap();
    // Only the word key and paging are sent; a null wordKey is put into the map as is.
    params.put("wordKey", wordKey);
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    Type type = new NearFriendSearchType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/search-friend.jspx", params, String.class, new NearFriendSearchCallback(this, handler, type));
  }

  @Override
  public final void addFriend(String wordKey, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("wordKey", wordKey);
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    Type type = new AddFriendType(this).getType();
    // Same parameters as searchUsers but a separate endpoint and callback; the result is decoded
    // as BaseInfo<NearFriendListInfo>.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/add-friend.jspx", params, String.class, new AddFriendCallback(this, handler, type));
  }

  @Override
  public final void getHotWorkTypes(ResponseHandler<TypeName> handler)
  {
    Type type = new HotWorkTypeType(this).getType();
    // This overload of requestWithVersion takes no parameter map; only the endpoint, response
    // class and callback are given.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/find-hot-workType.jspx", String.class, new HotWorkTypeCallback(this, handler, type));
  }
}
