package com.evberio.worker.biz.task;

import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 用户位置上报
 */
public interface ContactService {

	/**
	 * 上报当前位置
	 */
	public void updateLocation(double lon, double lat, String cityCode, ResponseHandler<Void> responseHandler);
}
