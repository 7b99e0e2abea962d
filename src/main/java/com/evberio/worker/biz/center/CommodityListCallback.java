/*
 * Gives the caller's handler and the BaseInfo<CommodityListInfo> type to AjaxCallback.
 * parseResponse casts the received object to CommodityListInfo and returns it, and null stays
 * null.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CommodityListInfo;

import java.lang.reflect.Type;

final class CommodityListCallback extends AjaxCallback {

	CommodityListCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		CommodityListInfo goodsListInfo = (CommodityListInfo) info;

		return goodsListInfo == null ? null : goodsListInfo;
	}
}
