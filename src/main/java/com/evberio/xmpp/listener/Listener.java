/*
 * Callback contract that a Dispatcher invokes for each dispatched event.
 */
package com.evberio.xmpp.listener;

import com.evberio.xmpp.packet.JsonPacket;

public interface Listener {
	public void onEvent(String connectionType, JsonPacket packet,
			Object eventData);
}
