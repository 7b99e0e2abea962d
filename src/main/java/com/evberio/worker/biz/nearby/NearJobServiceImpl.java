/*
 * Sends the nearby-job and share requests through one CommonAjaxQuery client, built with the
 * stored user id and token when auto login is on. Each method fills a parameter map, takes the
 * result type from a TypeToken subclass and passes both, with a callback, to requestWithVersion.
 * context and nearCache are package-visible because ShareInfoCallback writes preferences through
 * context and NearJobFilterCallback stores first pages in nearCache.
 */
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
  /**
   * Set once by the constructor from LoginSession.isAutoLogin; it decides whether the client
   * carries the stored user id and token.
   */
  private boolean loggedIn = false;

  public NearJobServiceImpl(Context context)
  {
    this.context = context;
    // Without auto login these stay null and 0, and the client is built with them.
    String token = null;
    long userId = 0L;
    this.loggedIn = LoginSession.isAutoLogin(context);
    if (this.loggedIn)
    {
      userId = LoginSession.loadInfo(context).getUserId();
      token = LoginSession.loadInfo(context).getToken();
    }
    this.queryClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
    this.nearCache = new NearZpDaoImpl();
  }

  @Override
  public final void searchJobs(double lon, double lat, int searchType, String wordKey, int pageNo, int pageSize, String cityCode, ResponseHandler<NearJobListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("searchType", Integer.valueOf(searchType));
    // wordKey and cityCode go in as given; HashMap accepts a null value.
    params.put("wordKey", wordKey);
    params.put("cityCode", cityCode);
    params.put("lon", Double.valueOf(lon));
    params.put("lat", Double.valueOf(lat));
    Type type = new NearJobSearchType(this).getType();
    // String.class names the raw response form, while the Type from NearJobSearchType is what the
    // callback's cast to NearJobListInfo relies on.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/engine/search-job.jspx", params, String.class, new NearJobSearchCallback(this, handler, type));
  }

  /**
   * Sends no parameters; the result goes to preferences through ShareInfoCallback rather than to
   * the handler as data.
   */
  public final void getShare(ResponseHandler<Void> handler)
  {
    Type type = new ShareInfoType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/share/get-share.jspx", null, JSONObject.class, new ShareInfoCallback(this, handler, type));
  }

  @Override
  public final void filterJobs(int pageNo, int pageSize, double lon, double lat, int salary, int welfare, int gender, int workCity, int dis, int cutCount, ResponseHandler<NearJobListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("lon", Double.valueOf(lon));
    params.put("lat", Double.valueOf(lat));
    // job and realName are always sent as 0; only the signature's arguments vary per call.
    params.put("job", Integer.valueOf(0));
    params.put("salary", Integer.valueOf(salary));
    params.put("welfare", Integer.valueOf(welfare));
    params.put("gender", Integer.valueOf(gender));
    params.put("workCity", Integer.valueOf(workCity));
    params.put("dis", Integer.valueOf(dis));
    params.put("realName", Integer.valueOf(0));
    params.put("cutCount", Integer.valueOf(cutCount));
    Type type = new NearJobFilterType(this).getType();
    // pageNo also goes to the callback, which caches the result only when it is 1.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/search/jobs-filter-new.jspx@#2.3.0", params, String.class, new NearJobFilterCallback(this, handler, type, pageNo));
  }

  @Override
  public final void getUsersByJob(long jobId, int type, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("jobId", Long.valueOf(jobId));
    params.put("type", Integer.valueOf(type));
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    // Only the job id, type and paging are sent.
    Type resultType = new NearFriendByJobType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/get-user-by-job.jspx", params, String.class, new NearFriendByJobCallback(this, handler, resultType));
  }
}
