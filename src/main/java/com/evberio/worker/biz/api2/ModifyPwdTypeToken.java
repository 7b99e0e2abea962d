/*
 * A Gson type token giving BaseInfo<Void> for the password-change response.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class ModifyPwdTypeToken extends TypeToken<BaseInfo<Void>> {
	ModifyPwdTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
