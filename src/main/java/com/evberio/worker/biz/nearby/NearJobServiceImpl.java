package com.evberio.worker.biz.nearby;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.NearbyListSource;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

public final class NearJobServiceImpl
  implements NearJobService
{
  Context context;
  NearbyListSource nearCache;
  private CommonAjaxQuery queryClient;
  private boolean loggedIn = false;

  public NearJobServiceImpl(Context paramContext)
  {
    this.context = paramContext;
    String str1 = null;
    long l = 0L;
    this.loggedIn = LoginSession.isAutoLogin(paramContext);
    if (this.loggedIn)
    {
      l = LoginSession.loadInfo(paramContext).getUserId();
      String str2 = LoginSession.loadInfo(paramContext).getToken();
      str1 = str2;
    }
    this.queryClient = new CommonAjaxQuery(paramContext, AppConfig.APP_ID, str1, l);
    this.nearCache = new NearZpDaoImpl();
  }

  @Override
  public final void searchJobs(double paramDouble1, double paramDouble2, int paramInt1, String paramString1, int paramInt2, int paramInt3, String paramString2, ResponseHandler<NearJobListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("pageNo", Integer.valueOf(paramInt2));
    localHashMap.put("pageSize", Integer.valueOf(paramInt3));
    localHashMap.put("searchType", Integer.valueOf(paramInt1));
    localHashMap.put("wordKey", paramString1);
    localHashMap.put("cityCode", paramString2);
    localHashMap.put("lon", Double.valueOf(paramDouble1));
    localHashMap.put("lat", Double.valueOf(paramDouble2));
    Type localType = new NearJobSearchType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/search-job.jspx", localHashMap, String.class, new NearJobSearchCallback(this, paramResponseHandler, localType));
  }

  public final void getShare(ResponseHandler<Void> paramResponseHandler)
  {
    Type localType = new ShareInfoType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/share/get-share.jspx", null, JSONObject.class, new ShareInfoCallback(this, paramResponseHandler, localType));
  }

  @Override
  public final void filterJobs(int paramInt1, int paramInt2, double paramDouble1, double paramDouble2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, ResponseHandler<NearJobListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("pageNo", Integer.valueOf(paramInt1));
    localHashMap.put("pageSize", Integer.valueOf(paramInt2));
    localHashMap.put("lon", Double.valueOf(paramDouble1));
    localHashMap.put("lat", Double.valueOf(paramDouble2));
    localHashMap.put("job", Integer.valueOf(0));
    localHashMap.put("salary", Integer.valueOf(paramInt3));
    localHashMap.put("welfare", Integer.valueOf(paramInt4));
    localHashMap.put("gender", Integer.valueOf(paramInt5));
    localHashMap.put("workCity", Integer.valueOf(paramInt6));
    localHashMap.put("dis", Integer.valueOf(paramInt7));
    localHashMap.put("realName", Integer.valueOf(0));
    localHashMap.put("cutCount", Integer.valueOf(paramInt8));
    Type localType = new NearJobFilterType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/search/jobs-filter-new.jspx@#2.3.0", localHashMap, String.class, new NearJobFilterCallback(this, paramResponseHandler, localType, paramInt1));
  }

  @Override
  public final void getUsersByJob(long paramLong, int paramInt1, int paramInt2, int paramInt3, ResponseHandler<NearFriendListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("jobId", Long.valueOf(paramLong));
    localHashMap.put("type", Integer.valueOf(paramInt1));
    localHashMap.put("pageNo", Integer.valueOf(paramInt2));
    localHashMap.put("pageSize", Integer.valueOf(paramInt3));
    Type localType = new NearFriendByJobType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/get-user-by-job.jspx", localHashMap, String.class, new NearFriendByJobCallback(this, paramResponseHandler, localType));
  }
}
