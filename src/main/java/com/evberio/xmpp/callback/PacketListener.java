package com.evberio.xmpp.callback;

import org.jivesoftware.smack.packet.Packet;

/**
 * Told about a packet the user sends in a conversation; threadId is the conversation (the chat
 * partner's or the group's id).
 */
public interface PacketListener {

    void onPacket(String threadId, Packet packet);
}
