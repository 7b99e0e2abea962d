package com.evberio.xmpp.connection;

import com.evberio.xmpp.listener.MessageListener;
import com.evberio.xmpp.listener.PresenceListener;
import com.evberio.xmpp.packet.JsonPacket;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.XmppPacketType;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

/**
 * Routes what arrives on one Smack connection: server pushes (JsonPacket IQs) to the request
 * dispatchers of ConnectionManager, chat messages and presences to its message and presence
 * listeners.
 */
final class XmppClient {

    /**
     * The namespaces of the "request" extensions a push may carry, tried in this order.
     */
    static String[] requestNamespaces = new String[] { XmppPacketType.QUESTION,
            XmppPacketType.NOTICE, XmppPacketType.REQUEST, XmppPacketType.GROUP,
            XmppPacketType.CONTACT, XmppPacketType.PRESENCE, XmppPacketType.FRIEND };

    /**
     * Told about receipts that come with a push; null when nobody listens.
     */
    ReceiptListener receiptListener;

    interface ReceiptListener {
        void onReceipt(String body, String packetType, String packetId, Receipt.ReceiptType type,
                String from, String to, long time);
    }

    /**
     * Adds this client's packet listeners to a newly made connection.
     */
    void attach(XMPPConnection connection) {
        connection.addPacketListener(new RequestPacketListener(this), new PacketTypeFilter(JsonPacket.class));
        connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                MessageListener listener = ConnectionManager.getInstance().getMessageListener();
                if (listener != null) {
                    listener.onMessage((Message) packet);
                }
            }
        }, new PacketTypeFilter(Message.class));
        connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                PresenceListener listener = ConnectionManager.getInstance().getPresenceListener();
                if (listener != null) {
                    listener.onPresence((Presence) packet);
                }
            }
        }, new PacketTypeFilter(Presence.class));
    }
}
