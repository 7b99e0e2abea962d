package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.Message;

/**
 * A plain chat message with a text body.
 */
public class TextPacket extends Message {

    public TextPacket(String to, String body) {
        super(to, Message.Type.chat);
        setBody(body);
    }
}
