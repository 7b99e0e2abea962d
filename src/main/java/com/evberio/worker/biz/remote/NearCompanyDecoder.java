/*
 * Decoder for DiscussionApiImpl.loadNearCompanies; parseResponse casts the parsed payload to
 * CompanySimpleListInfo and returns it unchanged, null included.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

import java.lang.reflect.Type;

final class NearCompanyDecoder extends AjaxCallback {

    public NearCompanyDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    @Override
    public Object parseResponse(Object object) throws Exception {
        // A payload of another type throws ClassCastException here.
        CompanySimpleListInfo data = (CompanySimpleListInfo) object;
        if (data == null) {
            return null;
        }
        return data;
    }
}
