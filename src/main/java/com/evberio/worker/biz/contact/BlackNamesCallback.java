/*
 * Response callback for the blacklist request: parseResponse hands the decoded BlackNamesListInfo
 * back unchanged and stores nothing locally.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.BlackNamesListInfo;

import java.lang.reflect.Type;

final class BlackNamesCallback extends AjaxCallback {
	final FriendApiClient client;

	BlackNamesCallback(FriendApiClient friendapiclient,
			ResponseCallback responsecallback, Type type) {
		super(responsecallback, type);
		client = friendapiclient;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		// The cast throws ClassCastException if the decoded body is any other type; no copy is
		// made.
		BlackNamesListInfo blacknameslist = (BlackNamesListInfo) obj;
		return blacknameslist;
	}
}
