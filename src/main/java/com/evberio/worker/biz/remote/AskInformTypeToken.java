/*
 * Keeps BaseInfo<Void> past type erasure for the report request's decoder.
 */
package com.evberio.worker.biz.remote;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class AskInformTypeToken extends TypeToken<BaseInfo<Void>> {
}
