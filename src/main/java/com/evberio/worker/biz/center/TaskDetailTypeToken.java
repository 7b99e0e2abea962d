/*
 * Keeps BaseInfo<Map<String, String>> at run time for the getTaskDetail callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class TaskDetailTypeToken extends TypeToken<BaseInfo<Map<String, String>>> {
}
