/*
 * Gives the caller's handler and the BaseInfo<PointDetailListInfo> type to AjaxCallback.
 * parseResponse casts the received object to PointDetailListInfo and returns it, passing null
 * through.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.PointDetailListInfo;

import java.lang.reflect.Type;

final class PointDetailCallback extends AjaxCallback {

	PointDetailCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		PointDetailListInfo pointDetailInfo = (PointDetailListInfo) info;

		return pointDetailInfo == null ? null : pointDetailInfo;
	}
}
