/*
 * Keeps BaseInfo<CommodityDetailInfo> at run time; getCommodityDetail builds its callback with
 * this type.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.CommodityDetailInfo;

final class CommodityDetailTypeToken extends TypeToken<BaseInfo<CommodityDetailInfo>> {
}
