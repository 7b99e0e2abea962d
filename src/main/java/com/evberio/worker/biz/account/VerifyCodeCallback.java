/*
 * Callback for the verification-code request: parseResponse ignores the parsed response and always
 * hands the caller an empty string, whatever the server returned.
 */
package com.evberio.worker.biz.account;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class VerifyCodeCallback extends AjaxCallback {
	VerifyCodeCallback(AccountApiImpl paramAccountApiImpl,
			ResponseCallback<String> paramResponseCallback, Type paramType) {
		super(paramResponseCallback, paramType);
	}

	@Override
	public final Object parseResponse(Object response)
			throws Exception {
		return "";
	}
}
