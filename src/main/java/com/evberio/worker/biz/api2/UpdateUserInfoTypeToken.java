/*
 * A Gson type token yielding BaseInfo<LoginInfo>, the shape updateUserInfo's response is parsed
 * into before UpdateUserInfoCallback runs.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.LoginInfo;

/**
 * @see ApiServiceImpl#updateUserInfo
 * 
 */
final class UpdateUserInfoTypeToken extends
		TypeToken<BaseInfo<LoginInfo>> {
	UpdateUserInfoTypeToken(final ApiServiceImpl apiServiceImpl) {
	}
}
