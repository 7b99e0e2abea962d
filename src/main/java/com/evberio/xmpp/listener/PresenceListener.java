package com.evberio.xmpp.listener;

import org.jivesoftware.smack.packet.Presence;

/**
 * Receives every presence that arrives on the connection.
 */
public interface PresenceListener {

    void onPresence(Presence presence);
}
