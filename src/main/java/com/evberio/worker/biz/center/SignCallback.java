/*
 * Handles the sign-in reply: the caller's handler and the BaseInfo<SignInfo> type go to
 * AjaxCallback. A non-null SignInfo has its sign content copied into the object from
 * LoginSession.loadInfo before it is returned.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.SignInfo;

import java.lang.reflect.Type;

final class SignCallback extends AjaxCallback {

	/**
	 * Kept for its context, which parseResponse needs in order to reach LoginSession.
	 */
	final CenterApiImpl owner;

	SignCallback(final CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
		this.owner = owner;
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		SignInfo userInfo = (SignInfo) info;

		if (userInfo != null) {
			// keep the latest sign-in text in the stored login info
			LoginSession.loadInfo(owner.context)
					.setSignContent(userInfo.getSignContent());
			return userInfo;
		} else {
			return null;
		}
	}
}
