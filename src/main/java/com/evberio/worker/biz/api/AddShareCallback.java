/*
 * Callback for addShare; it gives AjaxCallback a null response callback, and parseResponse always
 * returns null.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.aquery.AjaxCallback;

import java.lang.reflect.Type;

final class AddShareCallback extends AjaxCallback {
    
    AddShareCallback(Type type) {
        super(null, type);
    }

    @Override
    public Void parseResponse(Object object) throws Exception {
        return null;
    }

}
