/*
 * Re-registers the message fragment's packet listeners whenever the XMPP connection state changes,
 * whether or not it is authenticated.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.connection.XmppManager;

final class MessageConnectionListener implements XmppManager.XmppConnectionListener {
	final MessageFragment fragment;

	MessageConnectionListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onConnectionChanged(boolean isAuth) {
		this.fragment.registerListeners();
	}
}
