/*
 * Describes BaseInfo<WorkerUserBean> for Gson so getCustomService can decode the returned user;
 * the client reference is not part of the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

final class WorkerUserTypeToken extends TypeToken<BaseInfo<WorkerUserBean>> {

    final FriendApiClient client;

    WorkerUserTypeToken(FriendApiClient friendapiclient) {
        super();
        client = friendapiclient;
    }
}
