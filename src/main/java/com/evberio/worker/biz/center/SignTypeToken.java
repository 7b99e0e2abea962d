/*
 * Keeps BaseInfo<SignInfo> at run time for the signIn callback.
 */
package com.evberio.worker.biz.center;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.SignInfo;

final class SignTypeToken extends TypeToken<BaseInfo<SignInfo>> {
}
