/*
 * A Gson type token yielding BaseInfo<VersionInfo>, used by checkPendingPush. VersionTypeToken
 * captures the same type for checkVersion.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.commonzp.entity.VersionInfo;

/**
 * @see ApiServiceImpl#checkPendingPush
 */
final class VersionInfoTypeToken extends
		TypeToken<BaseInfo<VersionInfo>> {
	VersionInfoTypeToken(final ApiServiceImpl apiServiceImpl) {
	}
}
