/*
 * Callback for getCompanyInfo; parseResponse casts its input to the nested CompanyInfo type and
 * returns it unchanged, or null for null input, throwing ClassCastException for any other type.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.entity.net.CompanyIndexInfo.Values.CompanyInfo;

import java.lang.reflect.Type;

final class CompanyInfoCallback extends AjaxCallback {
    
    CompanyInfoCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public CompanyInfo parseResponse(Object object) throws Exception {
        CompanyInfo info = (CompanyInfo) object;
        if (info != null) {
            return info;
        }
        return null;
    }

}
