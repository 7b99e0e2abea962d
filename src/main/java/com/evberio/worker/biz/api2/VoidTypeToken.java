/*
 * A Gson type token giving BaseInfo<Void>, shared by exchangePoints and deletePhoto.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class VoidTypeToken extends TypeToken<BaseInfo<Void>> {
	VoidTypeToken(final ApiServiceImpl apiServiceImpl) {
		
	}
}
