package com.evberio.communication.biz.xmpp;

import android.content.Context;

import com.evberio.common.callback.ResponseCallback;

/**
 * Fetches a group's info and members from the server.
 */
public interface GroupInfoLoader {

    void loadGroupInfo(Context context, long groupId, ResponseCallback<Object> callback);
}
