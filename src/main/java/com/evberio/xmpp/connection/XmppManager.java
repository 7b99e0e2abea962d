package com.evberio.xmpp.connection;

import com.evberio.xmpp.XmppConnectionService;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login and connection state of the app's XMPP account. Login runs in the background; its
 * result, and every later loss or return of the connection, goes to the connection listeners.
 */
public class XmppManager {

    /**
     * Told when the account becomes logged in (true) or the login fails or the connection drops
     * (false). Called on a background thread.
     */
    public interface XmppConnectionListener {
        void onConnectionChanged(boolean authenticated);
    }

    private final XmppConnection connection;
    private final List<XmppConnectionListener> listeners = new CopyOnWriteArrayList<XmppConnectionListener>();

    XmppManager(XmppConnection connection) {
        this.connection = connection;
        connection.getConnectionService().addStateListener(new XmppConnectionService.XmppStateListener() {
            @Override
            public void onConnected() {
                fireConnectionChanged(true);
            }

            @Override
            public void onConnectionError(XMPPException exception) {
                fireConnectionChanged(false);
            }
        });
    }

    private void fireConnectionChanged(boolean authenticated) {
        for (XmppConnectionListener listener : listeners) {
            listener.onConnectionChanged(authenticated);
        }
    }

    public void login(String userId, String pwd) {
        connection.login(userId, pwd);
    }

    /**
     * Logs in with the user id and password of the last successful login.
     */
    public void loginWithCache() {
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * True while the socket to the server is open (logged in or not).
     */
    public boolean isConnected() {
        return connection.getXMPPConnection().isConnected();
    }

    public XMPPConnection getConnection() {
        return connection.getXMPPConnection();
    }

    public XmppConnectionService getConnectionService() {
        return connection.getConnectionService();
    }

    public void addConnectionListener(XmppConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionListener(XmppConnectionListener listener) {
        listeners.remove(listener);
    }
}
