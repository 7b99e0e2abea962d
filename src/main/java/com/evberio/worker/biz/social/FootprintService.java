package com.evberio.worker.biz.social;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

public abstract interface FootprintService
{
  public abstract void getFootprints(int paramInt1, int paramInt2, ResponseHandler<JobCollectionListInfo> paramResponseHandler);

  public abstract void deleteFootprints(String paramString, ResponseHandler<Void> paramResponseHandler);
}
