/*
 * The same BaseInfo<CommodityDetailInfo> type as the detail token, kept as a separate class for
 * exchangeIntegral.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.CommodityDetailInfo;

final class ExchangeTypeToken extends TypeToken<BaseInfo<CommodityDetailInfo>> {
}
