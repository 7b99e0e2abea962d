/*
 * Keeps BaseInfo<PointDetailListInfo> at run time for the getPointDetails callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;

final class PointDetailTypeToken extends TypeToken<BaseInfo<PointDetailListInfo>> {
}
