/*
 * Gives the caller's handler and the BaseInfo<CommodityDetailInfo> type to AjaxCallback.
 * parseResponse casts the received object to CommodityDetailInfo and returns it, with null passed
 * through as null.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CommodityDetailInfo;

import java.lang.reflect.Type;

final class CommodityDetailCallback extends AjaxCallback {

	CommodityDetailCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		CommodityDetailInfo goodsInfo = (CommodityDetailInfo) info;

		return goodsInfo == null ? null : goodsInfo;
	}
}
