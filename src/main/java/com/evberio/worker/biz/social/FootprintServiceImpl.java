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

  public FootprintServiceImpl(Context paramContext)
  {
    this.context = paramContext;
    this.userId = LoginSession.loadInfo(paramContext).getUserId();
    this.accessToken = LoginSession.loadInfo(paramContext).getToken();
    this.queryClient = new CommonAjaxQuery(paramContext, AppConfig.APP_ID, this.accessToken, this.userId);
  }

  @Override
  public final void getFootprints(int paramInt1, int paramInt2, ResponseHandler<JobCollectionListInfo> paramResponseHandler)
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("pageNo", Integer.valueOf(paramInt1));
    localHashMap.put("pageSize", Integer.valueOf(paramInt2));
    Type localType = new FootprintListType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/find-footprint.jspx", localHashMap, JSONObject.class, new FootprintListCallback(this, paramResponseHandler, localType));
  }

  @Override
  public final void deleteFootprints(String paramString, ResponseHandler<Void> paramResponseHandler)
  {
    Object localObject = null;
    if (paramString != null)
    {
      localObject = new HashMap();
      ((Map)localObject).put("jobIds", paramString);
    }
    Type localType = new DeleteFootprintType(this).getType();
    this.queryClient.requestWithVersion("http://api.jobs.example/zhaopin/jobs/delete-footprint.jspx", (Map)localObject, JSONObject.class, new DeleteFootprintCallback(this, paramResponseHandler, localType));
  }
}
