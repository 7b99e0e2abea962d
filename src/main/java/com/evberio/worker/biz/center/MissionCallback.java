/*
 * Gives the caller's handler and BaseInfo<MissionInfo> type to AjaxCallback. parseResponse casts
 * the received object to MissionInfo and returns it, null unchanged.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.MissionInfo;

import java.lang.reflect.Type;

final class MissionCallback extends AjaxCallback {

	MissionCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		MissionInfo missionInfo = (MissionInfo) info;

		return missionInfo == null ? null : missionInfo;
	}
}
