package com.evberio.communication.common.connection;

import com.evberio.xmpp.connection.XmppConnection;
import com.evberio.xmpp.connection.XmppFactory;

/**
 * Keeps the chat connection in step with the screen the user is on: up on the logged-in main
 * screen, closed on the not-logged-in screens.
 */
public final class ConnectionManager {

    private ConnectionManager() {
    }

    /**
     * Opens the chat connection again (with the last login) when it is not up.
     */
    public static void start() {
        XmppConnection connection = XmppFactory.getInstance().getConnection();
        if (!connection.isAvailable()) {
            connection.connect();
        }
    }

    /**
     * Closes the chat connection; nobody is logged in on the calling screen.
     */
    public static void reset() {
        XmppFactory.getInstance().getManager().disconnect();
    }
}
