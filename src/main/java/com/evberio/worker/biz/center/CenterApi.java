/*
 * Declares the user-center calls: paged commodity and point lists, task status and sign-in.
 * Results go to the handler passed in, not back as a return value; getTaskStatus takes no handler.
 */
package com.evberio.worker.biz.center;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CommodityListInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;
import com.evberio.worker.entity.net.SignInfo;

public interface CenterApi {

	void getCenterInfo(int pageIndex, int pageSize, ResponseHandler<CommodityListInfo> calback);
	
	void getPointDetails(int pageIndex, int pageSize, int listType,
			ResponseHandler<PointDetailListInfo> calback);
	
	void getTaskStatus();
	
	void signIn(ResponseHandler<SignInfo> calback);
}
