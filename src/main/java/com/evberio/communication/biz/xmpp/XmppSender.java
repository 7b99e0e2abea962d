package com.evberio.communication.biz.xmpp;

import com.evberio.xmpp.connection.XmppFactory;

import org.jivesoftware.smack.packet.Packet;

/**
 * Sends chat packets on the app's XMPP connection.
 */
public final class XmppSender {

    private static final XmppSender INSTANCE = new XmppSender();

    private XmppSender() {
    }

    public static XmppSender getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the packet for sending; Smack throws IllegalStateException when not connected.
     */
    public void send(Packet packet) {
        XmppFactory.getInstance().getManager().getConnection().sendPacket(packet);
    }
}
