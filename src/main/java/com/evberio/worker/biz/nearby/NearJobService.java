package com.evberio.worker.biz.nearby;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

public abstract interface NearJobService
{
  public abstract void searchJobs(double paramDouble1, double paramDouble2, int paramInt1, String paramString1, int paramInt2, int paramInt3, String paramString2, ResponseHandler<NearJobListInfo> paramResponseHandler);

  public abstract void filterJobs(int paramInt1, int paramInt2, double paramDouble1, double paramDouble2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, ResponseHandler<NearJobListInfo> paramResponseHandler);

  public abstract void getUsersByJob(long paramLong, int paramInt1, int paramInt2, int paramInt3, ResponseHandler<NearFriendListInfo> paramResponseHandler);
}
