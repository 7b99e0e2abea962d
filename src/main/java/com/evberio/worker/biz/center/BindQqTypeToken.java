/*
 * Subclassing TypeToken keeps the full generic type BaseInfo<Map<String, String>> at run time
 * despite erasure.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class BindQqTypeToken extends TypeToken<BaseInfo<Map<String, String>>> {
}
