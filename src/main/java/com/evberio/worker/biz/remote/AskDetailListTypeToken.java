/*
 * Keeps the BaseInfo<AskDetailListInfo> type argument at runtime for the reply-list request and
 * its decoder.
 */
package com.evberio.worker.biz.remote;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.AskDetailListInfo;

final class AskDetailListTypeToken extends TypeToken<BaseInfo<AskDetailListInfo>> {
}
