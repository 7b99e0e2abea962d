/*
 * Captures BaseInfo<LoginInfo> as a runtime Type for Gson to parse login responses; the
 * constructor argument is unused.
 */
package com.evberio.worker.biz.account;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.LoginInfo;

final class LoginTypeToken extends TypeToken<BaseInfo<LoginInfo>> {
	LoginTypeToken(AccountApiImpl paramAccountApiImpl) {
	}
}
