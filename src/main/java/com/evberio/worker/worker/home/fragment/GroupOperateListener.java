/*
 * Reacts to group and contact packets for the message list. For a group delete whose group is no
 * longer in the contact store, it removes the matching recent-session row on the UI thread. For a
 * contact packet, it reloads the recent messages with a fresh RecentMessagesTask. Any exception,
 * including a missing groupId or an unknown operation name, is printed and ignored.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.communication.biz.xmpp.GroupOperateType;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;
import com.evberio.xmpp.packet.XmppPacketType;

import org.json.JSONObject;

final class GroupOperateListener implements Listener {
	final MessageFragment fragment;

	GroupOperateListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(String what, final JsonPacket packet, Object data) {

		try {
			if(packet.getExtension("request",XmppPacketType.GROUP)!=null){
				JSONObject jObj = new JSONObject(packet.getData());
				long groupId = jObj.getLong("groupId");
				// valueOf throws IllegalArgumentException when the event name matches no
				// GroupOperateType constant; the outer catch absorbs it.
				GroupOperateType oType = GroupOperateType.valueOf(what);
				switch (oType) {
				case delete:
					// The row is removed only if the group is already gone from the contact store,
					// so a delete event for a group that still exists leaves the list unchanged.
					if (fragment.contactBiz.findById(groupId) == null) {
						for (int i = 0; i < fragment.recentMessages.size(); i++) {
							MessageRecentBean mrb = fragment.recentMessages.get(i);
							// Session type 200 marks group sessions, the same value
							// MessageItemClickListener maps to the group chat type.
							if(200 == mrb.sessionType)
								if(mrb.sessionId == groupId){
									// The index is taken on this thread and removal runs later on
									// the UI thread. The return stops at the first matching row.
									fragment.getActivity().runOnUiThread(new RemoveRecentRunnable(this, i));
									return;
								}
						}
					}
					break;
				default:
					break;
				}
			}else if(packet.getExtension("request",XmppPacketType.CONTACT)!=null){
				// A running load is cancelled before a fresh RecentMessagesTask starts, so only the
				// latest reload remains active.
				if ((fragment.loadTask != null) && (!fragment.loadTask.isCancelled())) {
					fragment.loadTask.cancel(true);
				}
				// The task is an inner class of the fragment, so it is created through the
				// fragment instance.
				fragment.loadTask = fragment.new RecentMessagesTask();
				fragment.loadTask.execute(new Void[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
