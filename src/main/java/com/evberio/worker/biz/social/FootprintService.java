/*
 * Contract for reading the user's paged footprint list and deleting footprints by a jobIds string,
 * each reporting through a ResponseHandler.
 */
package com.evberio.worker.biz.social;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

public abstract interface FootprintService
{
  public abstract void getFootprints(int pageNo, int pageSize, ResponseHandler<JobCollectionListInfo> handler);

  public abstract void deleteFootprints(String jobIds, ResponseHandler<Void> handler);
}
