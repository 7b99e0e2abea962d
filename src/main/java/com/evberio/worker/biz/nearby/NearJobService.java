/*
 * Contract for the nearby-job requests: keyword search, filtered listing and the users tied to a
 * job, each paged by pageNo and pageSize and reporting through a ResponseHandler, since every
 * method returns void.
 */
package com.evberio.worker.biz.nearby;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

public abstract interface NearJobService
{
  public abstract void searchJobs(double lon, double lat, int searchType, String wordKey, int pageNo, int pageSize, String cityCode, ResponseHandler<NearJobListInfo> handler);

  public abstract void filterJobs(int pageNo, int pageSize, double lon, double lat, int salary, int welfare, int gender, int workCity, int dis, int cutCount, ResponseHandler<NearJobListInfo> handler);

  public abstract void getUsersByJob(long jobId, int type, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> handler);
}
