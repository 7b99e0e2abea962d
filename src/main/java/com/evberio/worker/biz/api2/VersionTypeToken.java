/*
 * A Gson type token yielding BaseInfo<VersionInfo> for checkVersion's response, paired with
 * VersionCallback.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.commonzp.entity.VersionInfo;

/**
 * 获取版本信息请求类 继承自Gson-TypeToken
 * 
 */
final class VersionTypeToken extends TypeToken<BaseInfo<VersionInfo>> {
	VersionTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
