/*
 * Response callback for the message-exclusion request; parseResponse ignores the decoded body and
 * always yields null, matching the Void result the caller expects.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class ExcludeMessageCallback extends AjaxCallback {
	final FriendApiClient client;

	ExcludeMessageCallback(FriendApiClient friendapiclient,
			ResponseCallback responsecallback, Type type) {
		super(responsecallback, type);
		client = friendapiclient;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		return null;
	}
}
