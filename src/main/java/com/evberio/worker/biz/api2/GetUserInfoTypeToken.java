/*
 * A Gson type token yielding BaseInfo<LoginInfo>, the type getUserInfo hands to CommonAjaxQuery
 * for parsing.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.LoginInfo;

/**
 * @see ApiServiceImpl#getUserInfo
 * 
 */
final class GetUserInfoTypeToken extends
		TypeToken<BaseInfo<LoginInfo>> {
	GetUserInfoTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
