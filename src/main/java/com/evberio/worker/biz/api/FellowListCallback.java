/*
 * Callback for getFellowList; parseResponse casts its input to NearFriendListInfo and returns it
 * unchanged, or null for null input, throwing ClassCastException for any other type.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.entity.net.NearFriendListInfo;

import java.lang.reflect.Type;

final class FellowListCallback extends AjaxCallback {
    
    FellowListCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public NearFriendListInfo parseResponse(Object object) throws Exception {
        NearFriendListInfo info = (NearFriendListInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
