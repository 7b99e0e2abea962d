package com.evberio.xmpp.listener;

import org.jivesoftware.smack.packet.Message;

/**
 * Receives every chat message that arrives on the connection.
 */
public interface MessageListener {

    void onMessage(Message message);
}
