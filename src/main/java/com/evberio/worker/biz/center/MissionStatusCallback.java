/*
 * Handles the task-status reply, which has no caller handler. When a MissionStatusInfo arrives,
 * its mission status and total points are saved through LoginSession with the owner's context, and
 * the object is returned as received.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.MissionStatusInfo;

import java.lang.reflect.Type;

final class MissionStatusCallback extends AjaxCallback {

	final CenterApiImpl owner;

	MissionStatusCallback(CenterApiImpl owner,
			Type type) {
		// null stands for the response callback because getTaskStatus offers no handler.
		super(null, type);
		this.owner = owner;
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		MissionStatusInfo missionStatusInfo = (MissionStatusInfo) info;

		// A null reply writes nothing and leaves the stored values as they were.
		if (missionStatusInfo != null) {
			int taskStatus = missionStatusInfo.getMissionStatus();
			int totalPoint = missionStatusInfo.getTotalPoint();

			LoginSession.saveValue(owner.context,
					"missionStatus", taskStatus);
			LoginSession.saveValue(owner.context,
					"totalPoint", totalPoint);
		}

		return missionStatusInfo;
	}
}
