/*
 * Stand-in for the app's XMPP server (the app's Smack 3.2.1 client logs in to service
 * "xmpp.example"): an embedded Apache Vysper 0.7 server on a free loopback port, for tests and the
 * local start. Users and rosters are added at run time; the server pushes the app's notice IQs
 * (<json xmlns="evberio.com:xmpp:json">, parsed by com.evberio.xmpp.provider.JsonPacketProvider)
 * and fans group chat messages sent to <groupId>@group.xmpp.example out to the group's members.
 * Messages for users who are offline are kept until they come online. Leans on Vysper 0.7
 * internals (see XmppLoopbackEndpoint and stop()): pin that version.
 */
package com.evberio.stub.server;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountCreationException;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.roster.RosterException;
import org.apache.vysper.xmpp.modules.roster.RosterItem;
import org.apache.vysper.xmpp.modules.roster.SubscriptionType;
import org.apache.vysper.xmpp.modules.roster.persistence.RosterManager;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
import org.apache.vysper.xmpp.state.resourcebinding.ResourceRegistry;

public final class XmppServer {

    /** The service name the app's client uses. */
    public static final String DOMAIN = "xmpp.example";

    private static final String JSON_NAMESPACE = "evberio.com:xmpp:json";
    private static final String FROM_NAMESPACE = "evberio.com:xmpp:from";

    private final XMPPServer server;
    private final XmppLoopbackEndpoint endpoint;
    private final StorageProviderRegistry storage;
    private final XmppGroupModule groups;
    private final AtomicLong pushIds = new AtomicLong();

    private XmppServer(XMPPServer server, XmppLoopbackEndpoint endpoint, StorageProviderRegistry storage,
            XmppGroupModule groups) {
        this.server = server;
        this.endpoint = endpoint;
        this.storage = storage;
        this.groups = groups;
    }

    /**
     * Starts a server for DOMAIN on a free port of 127.0.0.1.
     */
    public static XmppServer start() {
        MemoryStorageProviderRegistry storage = new MemoryStorageProviderRegistry();
        storage.add(new XmppOfflineStorage());
        XMPPServer server = new XMPPServer(DOMAIN);
        server.setStorageProviderRegistry(storage);
        // Vysper 0.7 fails to start without TLS certificate info; an empty key store does (TLS is
        // never used, see XmppLoopbackEndpoint).
        server.setTLSCertificateInfo((InputStream) null, "unused");
        XmppLoopbackEndpoint endpoint = new XmppLoopbackEndpoint();
        server.addEndpoint(endpoint);
        XmppGroupModule groups = new XmppGroupModule(DOMAIN);
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("the XMPP server did not start", e);
        }
        // Modules can only be added to a started server.
        server.addModule(groups);
        // Vysper 0.7 processes and relays stanzas on pools of 10 threads, so a message could overtake
        // the one sent before it; one thread each keeps them in the order they were sent.
        ServerRuntimeContext context = server.getServerRuntimeContext();
        runInOrder(context.getStanzaProcessor());
        runInOrder(fieldValue(context.getStanzaRelay(), "internalRelay"));
        return new XmppServer(server, endpoint, storage, groups);
    }

    public int port() {
        return endpoint.getPort();
    }

    public String domain() {
        return DOMAIN;
    }

    /**
     * Adds an account that logs in as userId (the local part of userId@DOMAIN) with password.
     */
    public void addUser(String userId, String password) {
        AccountManagement accounts = (AccountManagement) storage.retrieve(AccountManagement.class);
        try {
            accounts.addUser(user(userId), password);
        } catch (AccountCreationException e) {
            throw new IllegalStateException("could not add user " + userId, e);
        }
    }

    /**
     * Puts a and b in each other's roster with subscription both: only then does the server pass
     * IQs from one to the other.
     */
    public void makeContacts(String a, String b) {
        RosterManager rosters = (RosterManager) storage.retrieve(RosterManager.class);
        try {
            rosters.addContact(user(a), new RosterItem(user(b), SubscriptionType.BOTH));
            rosters.addContact(user(b), new RosterItem(user(a), SubscriptionType.BOTH));
        } catch (RosterException e) {
            throw new IllegalStateException("could not make " + a + " and " + b + " contacts", e);
        }
    }

    /**
     * Pushes the app's notice IQ, from the server, to every session of the user:
     * &lt;iq type="set"&gt;&lt;json xmlns="evberio.com:xmpp:json"&gt;&lt;data&gt;jsonData&lt;/data&gt;
     * &lt;request xmlns="namespace"&gt;&lt;actionType&gt;actionType&lt;/actionType&gt;&lt;/request&gt;
     * &lt;/json&gt;&lt;/iq&gt; (no data element when jsonData is null). When jsonData has a "user" object (the
     * sender of a notice), a &lt;from xmlns="evberio.com:xmpp:from"&gt; with its fields goes in the json element. The IQ is written straight to
     * the user's sessions: Vysper's IQ relay passes IQs only between roster contacts. An IQ cannot
     * wait for a user who is offline, so the user must be logged in.
     */
    public void pushJson(String toUserId, String namespace, String actionType, String jsonData) {
        ServerRuntimeContext context = server.getServerRuntimeContext();
        ResourceRegistry registry = context.getResourceRegistry();
        List<String> resources = registry.getBoundResources(user(toUserId), true);
        if (resources.isEmpty()) {
            throw new IllegalStateException("user " + toUserId + " is not logged in");
        }
        JsonElement data = jsonData == null ? null : JsonParser.parseString(jsonData);
        JsonObject sender = data != null && data.isJsonObject() && data.getAsJsonObject().get("user") instanceof JsonObject
                ? data.getAsJsonObject().getAsJsonObject("user") : null;
        for (String resource : resources) {
            SessionContext session = registry.getSessionContext(resource);
            if (session == null) {
                continue;
            }
            Entity to = new EntityImpl(toUserId, DOMAIN, resource);
            StanzaBuilder builder = StanzaBuilder.createIQStanza(context.getServerEnitity(), to, IQStanzaType.SET,
                    "push" + pushIds.incrementAndGet());
            builder.startInnerElement("json", JSON_NAMESPACE);
            if (jsonData != null) {
                builder.startInnerElement("data", JSON_NAMESPACE).addText(jsonData).endInnerElement();
            }
            builder.startInnerElement("request", namespace);
            if (actionType != null) {
                builder.startInnerElement("actionType", namespace).addText(actionType).endInnerElement();
            }
            builder.endInnerElement();
            if (sender != null) {
                // The app's notice handlers read the sender from <from xmlns="evberio.com:xmpp:from">.
                builder.startInnerElement("from", FROM_NAMESPACE);
                String[][] fields = { { "userId", "userId" }, { "nickname", "nickname" },
                        { "headThumbUrl", "thumbHeadUrl" }, { "appId", "appId" }, { "authenticated", "authenticated" } };
                for (String[] field : fields) {
                    if (sender.has(field[0]) && !sender.get(field[0]).isJsonNull()) {
                        builder.startInnerElement(field[1], FROM_NAMESPACE).addText(sender.get(field[0]).getAsString())
                                .endInnerElement();
                    }
                }
                builder.endInnerElement();
            }
            builder.endInnerElement();
            session.getResponseWriter().write(builder.build());
        }
    }

    /**
     * Cuts every session of the user off, as a lost network would: the client sees its socket close.
     */
    public void dropSessions(String userId) {
        ResourceRegistry registry = server.getServerRuntimeContext().getResourceRegistry();
        for (String resource : new java.util.ArrayList<String>(registry.getBoundResources(user(userId), true))) {
            SessionContext session = registry.getSessionContext(resource);
            if (session != null) {
                session.endSession(SessionContext.SessionTerminationCause.CONNECTION_ABORT);
            }
        }
    }

    /**
     * Sets who gets the messages sent to groupId@group.DOMAIN.
     */
    public void setGroupMembers(String groupId, List<String> memberIds) {
        groups.setMembers(groupId, memberIds);
    }

    /**
     * Stops the server and the worker threads Vysper 0.7 leaves running (its stanza processor and
     * relays own thread pools that XMPPServer.stop() does not shut down).
     */
    public void stop() {
        ServerRuntimeContext context = server.getServerRuntimeContext();
        server.stop();
        shutdownExecutor(context.getStanzaProcessor());
        Object broker = context.getStanzaRelay();
        shutdownExecutor(fieldValue(broker, "internalRelay"));
        shutdownExecutor(fieldValue(broker, "externalRelay"));
    }

    private static void shutdownExecutor(Object owner) {
        Object executor = fieldValue(owner, "executor");
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdownNow();
        }
    }

    /** Gives the owner (a Vysper 0.7 stanza processor or relay) a single worker thread. */
    private static void runInOrder(Object owner) {
        ((ExecutorService) fieldValue(owner, "executor")).shutdown();
        try {
            Field field = owner.getClass().getDeclaredField("executor");
            field.setAccessible(true);
            field.set(owner, Executors.newSingleThreadExecutor());
        } catch (Exception e) {
            throw new IllegalStateException("cannot set the executor of " + owner, e);
        }
    }

    /**
     * The value of a (protected) field of a Vysper 0.7 object, or null if it has no such field.
     */
    private static Object fieldValue(Object owner, String name) {
        for (Class<?> type = owner == null ? null : owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read " + name + " of " + type, e);
            }
        }
        return null;
    }

    private static Entity user(String userId) {
        return new EntityImpl(userId, DOMAIN, null);
    }
}
