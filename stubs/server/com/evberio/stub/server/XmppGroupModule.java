/*
 * Part of the stand-in for the app's XMPP server (see XmppServer): the group chat service on the
 * subdomain "group". The app sends a group chat message to <groupId>@group.<service>; this
 * component relays a copy of it to each member of the group but the sender, unchanged apart from
 * its "to" and its "from", which becomes <groupId>@group.<service>/<senderId> (the thread, body and
 * the app's extensions stay).
 */
package com.evberio.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.delivery.failure.DeliveryException;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.protocol.StanzaProcessor;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.components.Component;
import org.apache.vysper.xmpp.stanza.MessageStanza;
import org.apache.vysper.xmpp.stanza.MessageStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
import org.apache.vysper.xmpp.stanza.XMPPCoreStanza;

final class XmppGroupModule extends DefaultModule implements Component, StanzaProcessor {

    static final String SUBDOMAIN = "group";

    private final String domain;

    private final Map<String, List<String>> members = new ConcurrentHashMap<String, List<String>>();

    XmppGroupModule(String domain) {
        this.domain = domain;
    }

    void setMembers(String groupId, List<String> memberIds) {
        members.put(groupId, Collections.unmodifiableList(new ArrayList<String>(memberIds)));
    }

    @Override
    public String getName() {
        return "evberio group chat fan-out";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public String getSubdomain() {
        return SUBDOMAIN;
    }

    public StanzaProcessor getStanzaProcessor() {
        return this;
    }

    public void processStanza(ServerRuntimeContext serverRuntimeContext, SessionContext sessionContext,
            Stanza stanza, SessionStateHolder sessionStateHolder) {
        if (!MessageStanza.isOfType(stanza) || stanza.getTo() == null) {
            return;
        }
        MessageStanza message = new MessageStanza(stanza);
        if (message.getMessageType() == MessageStanzaType.ERROR) {
            return;
        }
        List<String> memberIds = members.get(stanza.getTo().getNode());
        if (memberIds == null) {
            return;
        }
        Entity from = stanza.getFrom();
        String senderId = from == null ? null : from.getNode();
        // Each copy comes from the group's address, with the sender as its resource.
        Entity groupSender = new EntityImpl(stanza.getTo().getNode(), SUBDOMAIN + "." + domain, senderId);
        for (String memberId : memberIds) {
            if (memberId.equals(senderId)) {
                continue;
            }
            Entity to = new EntityImpl(memberId, domain, null);
            try {
                // Wrapped as a MessageStanza, or the offline storage does not keep it.
                Stanza copy = XMPPCoreStanza.getWrapper(StanzaBuilder.createForwardStanza(stanza, groupSender, to));
                serverRuntimeContext.getStanzaRelay().relay(to, copy, IgnoreFailureStrategy.IGNORE_FAILURE_STRATEGY);
            } catch (DeliveryException e) {
                throw new IllegalStateException("relaying a group message to " + to + " failed", e);
            }
        }
    }

    public void processTLSEstablished(SessionContext sessionContext, SessionStateHolder sessionStateHolder) {
        throw new IllegalStateException("the group component has no TLS of its own");
    }
}
