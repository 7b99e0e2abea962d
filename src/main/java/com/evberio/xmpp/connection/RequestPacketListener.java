/*
 * Smack listener that routes incoming request packets to Dispatchers. It walks
 * XmppClient.requestNamespaces in order, looks for a "request" extension in each namespace,
 * fetches the dispatcher that ConnectionManager holds for that pair and hands it an action type
 * together with the packet. Typed extensions can first trigger a receipt callback on the owning
 * client.
 */
package com.evberio.xmpp.connection;

import android.util.Log;

import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.packet.JsonPacket;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.XmppPacketType;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;

final class RequestPacketListener implements PacketListener {

	final XmppClient owner;

	RequestPacketListener(XmppClient client) {
		owner = client;
	}

	@Override
	public final void processPacket(Packet packet) {
		// With no namespaces configured, every packet is ignored.
		if ((XmppClient.requestNamespaces != null) && (XmppClient.requestNamespaces.length > 0)) {
			// 根据请求包的命名空间查找对应的处理者
			for (int i = 0; i < XmppClient.requestNamespaces.length; i++) {
				PacketExtension extension = packet.getExtension(
						"request", XmppClient.requestNamespaces[i]);
				if (extension != null) {
					// The packet must be a JsonPacket here, otherwise the cast throws.
					JsonPacket jp = (JsonPacket) packet;
					Dispatcher dispatcher = ConnectionManager
							.getInstance().findHandler("request",
									XmppClient.requestNamespaces[i]);
					if (dispatcher != null) {
						if (extension instanceof XmppPacketType) {
							if (owner.receiptListener != null) {
								String receiptNs = extension.getNamespace();
								// The receipt callback fires only for extensions in the receipt
								// namespace; any exception while reading the receipt is printed
								// and dispatching still goes on.
								if(receiptNs!=null&&"evberio.com:xmpp:receipt"==receiptNs){
									try {
										Receipt rcp = (Receipt) packet.getExtension("receipt", "evberio.com:xmpp:receipt");
										Log.i("xmpp_receipt", rcp.toXML());
										String str="";
										owner.receiptListener.onReceipt(str, jp.getType().toString(), rcp.getId(),Receipt.ReceiptType.deliveredTarget, rcp.getFrom(), rcp.getTo(), rcp.getTime());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
							XmppPacketType jpt = (XmppPacketType) extension;
							dispatcher.dispatch(jpt.getActionType(), jp);
							// The loop stops at the first namespace that has both an extension and
							// a registered dispatcher; an extension without a dispatcher lets the
							// next namespace be tried.
							break;
						} else if (extension instanceof DefaultPacketExtension) {
							DefaultPacketExtension defaultPacketExtension = (DefaultPacketExtension) extension;
							String str = defaultPacketExtension
									.getValue("actionType");
							// The action type is read from the extension's actionType child value.
							dispatcher.dispatch(str, jp);
						}
						break;
					}
				}
			}

		}
	}
}
