/*
 * Callback for getCompanyJobList; parseResponse casts its input to CompanyIndexInfo and returns it
 * unchanged, or null for null input, throwing ClassCastException for any other type.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.entity.net.CompanyIndexInfo;

import java.lang.reflect.Type;

final class CompanyJobListCallback extends AjaxCallback {
    
    CompanyJobListCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public CompanyIndexInfo parseResponse(Object object) throws Exception {
        CompanyIndexInfo info = (CompanyIndexInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
