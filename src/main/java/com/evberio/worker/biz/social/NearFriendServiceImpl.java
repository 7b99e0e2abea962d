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
  private boolean loggedIn = false;

  public NearFriendServiceImpl(Context paramContext)
  {
    String str1 = null;
    long l = 0L;
    this.loggedIn = LoginSession.isAutoLogin(paramContext);
    if (this.loggedIn)
    {
      l = LoginSession.loadInfo(paramContext).getUserId();
      String str2 = LoginSession.loadInfo(paramContext).getToken();
      str1 = str2;
    }
    this.nearCache = new NearZpDaoImpl();
    this.queryClient = new CommonAjaxQuery(paramContext, AppConfig.APP_ID, str1, l);
  }

  @Override
  public final void filterUsers(int paramInt1, int paramInt2, int paramInt3, int paramInt4, double paramDouble1, double paramDouble2, int paramInt5, int paramInt6, ResponseHandler<NearFriendListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("gender", Integer.valueOf(paramInt1));
    localHashMap.put("online", Integer.valueOf(paramInt2));
    localHashMap.put("workCity", Integer.valueOf(paramInt3));
    localHashMap.put("hometown", Integer.valueOf(paramInt4));
    localHashMap.put("yearMin", Integer.valueOf(-1));
    localHashMap.put("yearMax", Integer.valueOf(-1));
    localHashMap.put("ageMin", Integer.valueOf(-1));
    localHashMap.put("ageMax", Integer.valueOf(-1));
    localHashMap.put("eduMin", Integer.valueOf(-1));
    localHashMap.put("eduMax", Integer.valueOf(-1));
    localHashMap.put("lon", Double.valueOf(paramDouble1));
    localHashMap.put("lat", Double.valueOf(paramDouble2));
    localHashMap.put("pageNo", Integer.valueOf(paramInt5));
    localHashMap.put("pageSize", Integer.valueOf(paramInt6));
    localHashMap.put("photoType", Integer.valueOf(0));
    Type localType = new NearFriendFilterType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/search/user-filter.jspx", localHashMap, String.class, new NearFriendFilterCallback(this, paramResponseHandler, localType, paramInt5));
  }

  @Override
  public final void searchUsers(String paramString, int paramInt1, int paramInt2, ResponseHandler<NearFriendListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("wordKey", paramString);
    localHashMap.put("pageNo", Integer.valueOf(paramInt1));
    localHashMap.put("pageSize", Integer.valueOf(paramInt2));
    Type localType = new NearFriendSearchType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/search-friend.jspx", localHashMap, String.class, new NearFriendSearchCallback(this, paramResponseHandler, localType));
  }

  @Override
  public final void addFriend(String paramString, int paramInt1, int paramInt2, ResponseHandler<NearFriendListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("wordKey", paramString);
    localHashMap.put("pageNo", Integer.valueOf(paramInt1));
    localHashMap.put("pageSize", Integer.valueOf(paramInt2));
    Type localType = new AddFriendType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/add-friend.jspx", localHashMap, String.class, new AddFriendCallback(this, paramResponseHandler, localType));
  }

  @Override
  public final void getHotWorkTypes(ResponseHandler<TypeName> paramResponseHandler)
  {
    Type localType = new HotWorkTypeType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/find-hot-workType.jspx", String.class, new HotWorkTypeCallback(this, paramResponseHandler, localType));
  }
}
