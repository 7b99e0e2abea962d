/*
 * Forwards every event it receives, whatever its name, to the UI thread as a FriendRequestRunnable
 * built from the packet.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

final class MessageXmppListener implements Listener {
	final MessageFragment fragment;

	MessageXmppListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(String what, final JsonPacket extension, Object data) {
		fragment.getActivity().runOnUiThread(new FriendRequestRunnable(this, extension));
	}
}
