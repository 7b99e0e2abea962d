/*
 * Keeps BaseInfo<MissionInfo> at run time for the getUserTasks callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.MissionInfo;

final class MissionTypeToken extends TypeToken<BaseInfo<MissionInfo>> {
}
