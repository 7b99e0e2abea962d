/*
 * Keeps BaseInfo<CommodityListInfo> at run time for the getCenterInfo callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.CommodityListInfo;

final class CommodityListTypeToken extends TypeToken<BaseInfo<CommodityListInfo>> {
}
