/*
 * Part of the stand-in for the app's XMPP server (see XmppServer): keeps the chat and normal
 * messages (and subscription presences) sent to a user who is offline, and hands them over when the
 * user comes online. Does what Vysper's MemoryOfflineStorageProvider does, without its expiry
 * thread, which never ends and would keep the JVM alive after XmppServer.stop().
 */
package com.evberio.stub.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.AbstractOfflineStorageProvider;
import org.apache.vysper.xmpp.stanza.Stanza;

final class XmppOfflineStorage extends AbstractOfflineStorageProvider {

    private final Map<String, List<Stanza>> stanzas = new HashMap<String, List<Stanza>>();

    @Override
    protected void storeStanza(Stanza stanza) {
        String bareJid = stanza.getTo().getBareJID().getFullQualifiedName();
        synchronized (stanzas) {
            List<Stanza> kept = stanzas.get(bareJid);
            if (kept == null) {
                kept = new ArrayList<Stanza>();
                stanzas.put(bareJid, kept);
            }
            kept.add(stanza);
        }
    }

    public Collection<Stanza> getStanzasForBareJID(String bareJID) {
        synchronized (stanzas) {
            List<Stanza> kept = stanzas.remove(bareJID);
            return kept == null ? Collections.<Stanza>emptyList() : kept;
        }
    }
}
