/*
 * Handles the exchange reply: the handler and type go to AjaxCallback, and parseResponse casts the
 * received object to CommodityDetailInfo, returning null for null.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CommodityDetailInfo;

import java.lang.reflect.Type;

final class ExchangeCallback extends AjaxCallback {

	ExchangeCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		CommodityDetailInfo goodsInfo = (CommodityDetailInfo) info;

		return goodsInfo == null ? null : goodsInfo;
	}
}
