/*
 * Callback for the password reset: parseResponse ignores the parsed data and always returns null,
 * which fits the Void result.
 */
package com.evberio.worker.biz.account;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class FindPasswordCallback extends AjaxCallback {
	/**
	 * The owning API argument is not stored.
	 */
	FindPasswordCallback(AccountApiImpl paramAccountApiImpl,
			ResponseCallback<Void> callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object data) throws Exception {
		return null;
	}
}
