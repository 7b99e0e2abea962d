/*
 * Keeps BaseInfo<MissionStatusInfo> at run time for the getTaskStatus callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.MissionStatusInfo;

final class MissionStatusTypeToken extends
TypeToken<BaseInfo<MissionStatusInfo>> {
}
