/*
 * Issues the footprint requests through a CommonAjaxQuery client that carries the stored user id
 * and token. Each method builds its parameters, takes the result type from a TypeToken subclass
 * and pairs it with a callback for requestWithVersion.
 */
package com.evberio.worker.biz.social;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.JobCollectionListInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FootprintServiceImpl
  implements FootprintService
{
  private String accessToken;
  private Context context;
  private CommonAjaxQuery queryClient;
  private long userId;

  /**
   * Unlike the nearby services, this reads the stored login info unconditionally, without checking
   * isAutoLogin first.
   */
  public FootprintServiceImpl(Context context)
  {
    this.context = context;
    this.userId = LoginSession.loadInfo(context).getUserId();
    this.accessToken = LoginSession.loadInfo(context).getToken();
    this.queryClient = new CommonAjaxQuery(context, AppConfig.APP_ID, this.accessToken, this.userId);
  }

  @Override
  public final void getFootprints(int pageNo, int pageSize, ResponseHandler<JobCollectionListInfo> handler)
  {
    HashMap params = new HashMap();
    params.put("pageNo", Integer.valueOf(pageNo));
    params.put("pageSize", Integer.valueOf(pageSize));
    Type type = new FootprintListType(this).getType();
    // The response is requested as a JSONObject, unlike the String form used by the nearby and
    // friend searches.
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/find-footprint.jspx", params, JSONObject.class, new FootprintListCallback(this, handler, type));
  }

  @Override
  public final void deleteFootprints(String jobIds, ResponseHandler<Void> handler)
  {
    // A null jobIds sends the request with a null parameter map rather than an empty one.
    Map params = null;
    if (jobIds != null)
    {
      params = new HashMap();
      params.put("jobIds", jobIds);
    }
    Type type = new DeleteFootprintType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/delete-footprint.jspx", params, JSONObject.class, new DeleteFootprintCallback(this, handler, type));
  }
}
