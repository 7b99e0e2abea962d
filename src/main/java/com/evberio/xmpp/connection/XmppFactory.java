/*
 * Holds the process-wide XMPP singleton. init registers the app's IQ and extension parsers with
 * Smack's ProviderManager and then builds one XmppConnection together with its XmppManager;
 * getInstance returns null until init has run. The providers are registered before the connection
 * exists, so packets read on it are parsed with them.
 */
package com.evberio.xmpp.connection;

import android.app.Application;

import com.evberio.xmpp.packet.ChatTypeExtension;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.UserPacket;
import com.evberio.xmpp.packet.XmppPacketType;
import com.evberio.xmpp.provider.JsonPacketProvider;

import org.jivesoftware.smack.provider.ProviderManager;

/**
 * Entry point of the XMPP layer: init once in Application.onCreate, then getInstance() everywhere.
 */
public class XmppFactory {

    /**
     * Written only inside the synchronized init; getInstance reads it without taking the lock.
     */
    private static XmppFactory instance;

    private final XmppConnection connection;
    private final XmppManager manager;

    private XmppFactory(Application application, String host, int port, String serviceName) {
        connection = new XmppConnection(application, host, port, serviceName);
        manager = new XmppManager(connection);
    }

    /**
     * Registers the app's packet parsers with Smack and makes the connection (not opened yet).
     * A second call does nothing.
     */
    public static synchronized void init(Application application, String host, int port, String serviceName) {
        if (instance != null) {
            return;
        }
        ProviderManager providers = ProviderManager.getInstance();
        providers.addIQProvider(JsonPacketProvider.ELEMENT, JsonPacketProvider.NAMESPACE, new JsonPacketProvider());
        // Every namespace in XmppClient's request list gets the same "request" element parser, so
        // a push's request extension is parsed whichever of these namespaces it carries.
        for (String ns : XmppClient.requestNamespaces) {
            providers.addExtensionProvider("request", ns, new XmppPacketType.Provider());
        }
        providers.addExtensionProvider(UserPacket.ELEMENT, UserPacket.NAMESPACE, new UserPacket.Provider());
        providers.addExtensionProvider(Receipt.ELEMENT, Receipt.NAMESPACE, new Receipt.Provider());
        providers.addExtensionProvider(ChatTypeExtension.ELEMENT, ChatTypeExtension.NAMESPACE, new ChatTypeExtension.Provider());
        instance = new XmppFactory(application, host, port, serviceName);
    }

    public static XmppFactory getInstance() {
        return instance;
    }

    public XmppManager getManager() {
        return manager;
    }

    public XmppConnection getConnection() {
        return connection;
    }
}
