/*
 * Captures the generic type BaseInfo<InviteRecordInfo> in a Gson TypeToken subclass, so getType()
 * on an instance returns it.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.InviteRecordInfo;

final class InviteRecordTypeToken extends TypeToken<BaseInfo<InviteRecordInfo>> {
	InviteRecordTypeToken(final ApiServiceImpl apiServiceImpl) {
		
	}
}
