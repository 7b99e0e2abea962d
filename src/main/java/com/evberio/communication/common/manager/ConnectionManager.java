package com.evberio.communication.common.manager;

import com.evberio.xmpp.connection.XmppFactory;

/**
 * Used by the login screen.
 */
public final class ConnectionManager {

    private ConnectionManager() {
    }

    /**
     * Opens the socket to the chat server while the user types, so the login itself is quick.
     */
    public static void prepare() {
        XmppFactory.getInstance().getConnection().open();
    }
}
