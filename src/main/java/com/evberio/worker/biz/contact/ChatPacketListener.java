/*
 * Dispatcher that passes every incoming JSON packet, whatever its type, to a
 * NewFriendPacketHandler and prints any exception it throws; shouldDispatch always returns true.
 */
package com.evberio.worker.biz.contact;

import com.evberio.communication.common.app.CommunicationApplication;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.packet.JsonPacket;

public final class ChatPacketListener extends Dispatcher{
	/**
	 * Built at field initialisation, so CommunicationApplication must already have an instance
	 * when this listener is constructed.
	 */
	private NewFriendPacketHandler handler = new NewFriendPacketHandler(CommunicationApplication.getInstance().getApplicationContext());
	@Override
	public final boolean shouldDispatch(String packetType, JsonPacket json) {
		try {
			handler.onNewFriendPacket(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
