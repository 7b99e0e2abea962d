/*
 * Reacts to group change events pushed over XMPP, with the event name picking a GroupOperateType.
 * add and update start a member sync from the group's stored member time. delete removes the
 * listed members, or, when the list holds the current user or is absent, removes the whole local
 * group and resets its member time to -1. Other types are ignored, and the handler reports true
 * whether or not processing succeeded.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.biz.xmpp.GroupOperateType;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.packet.JsonPacket;

import org.json.JSONObject;

public final class GroupOperateHandler extends Dispatcher {

	private Context context;
	private GroupDao groupStore;
	private GroupMemberDao groupMemberStore;
	private GroupApi syncer;

	public GroupOperateHandler() {
		context = ZpApplication.getInstance().getApplicationContext();
		groupStore = new GroupStore();
		groupMemberStore = new GroupMemberStore();
		syncer = new GroupApiImpl(context);
	}

	@Override
	public final boolean shouldDispatch(String eventName, JsonPacket packet) {
		try {
			String data = packet.getData();
			JSONObject json = new JSONObject(data);
			// A missing groupId, unreadable JSON or an event name that is not a GroupOperateType
			// constant throws into the catch below, leaving local data unchanged.
			long groupId = json.getLong("groupId");
			long userId = LoginSession.loadInfo(context).getUserId();
			GroupOperateType operateType = GroupOperateType
					.valueOf(eventName);
			switch (operateType) {
			case add:
			case update:
				long time = GroupPrefs.getGroupMemTime(context, groupId);
				// No handler is passed, so nothing here waits on the sync result.
				syncer.getGroupInfo(groupId, time, null);
				break;
			case delete:
				if (json.has("memberIds")) {
					// A non-numeric entry makes parseLong throw, which sends the whole event to
					// the catch block before anything is deleted.
					String[] split = json.getString("memberIds").split(",");
					Long[] ids = new Long[split.length];
					boolean broken = false;
					for (int i = 0; i < split.length; i++) {
						long longValue = Long.parseLong(split[i]);
						// the current user was removed: drop the whole group
						if (longValue == userId) {
							groupStore.deleteById(groupId);
							GroupPrefs.setGroupMemTime(context, groupId, -1L);
							broken = true;
							break;
						}
						ids[i] = longValue;
					}
					if (!broken) {
						// Reached only when the current user is not in the list, so every slot of
						// ids has been filled.
						groupMemberStore.deleteMembers(groupId, ids);
					}
				} else {
					groupStore.deleteById(groupId);
					GroupPrefs.setGroupMemTime(context, groupId, -1L);
				}
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
