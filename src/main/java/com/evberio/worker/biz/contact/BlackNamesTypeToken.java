/*
 * Captures the generic type BaseInfo<BlackNamesListInfo> so Gson can decode the blacklist
 * response; getType on an instance yields that parameterized type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.BlackNamesListInfo;

final class BlackNamesTypeToken
extends TypeToken<BaseInfo<BlackNamesListInfo>> {

    final FriendApiClient client;

    BlackNamesTypeToken(FriendApiClient friendapiclient) {
        super();
        client = friendapiclient;
    }
}
