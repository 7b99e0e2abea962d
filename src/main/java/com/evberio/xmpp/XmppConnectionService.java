package com.evberio.xmpp;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered state listeners when the XMPP connection comes up (logged in) or goes
 * down. It listens on the Smack connection itself, and the login code reports its results here.
 */
public class XmppConnectionService implements ConnectionListener {

    /**
     * Connection state callbacks. They run on the connection's threads, not on the UI thread.
     */
    public interface XmppStateListener {

        /** The connection is up and logged in. */
        void onConnected();

        /**
         * The connection is down. The exception is null when it was closed on purpose or was
         * never opened.
         */
        void onConnectionError(XMPPException exception);
    }

    private final List<XmppStateListener> stateListeners = new CopyOnWriteArrayList<XmppStateListener>();

    public void addStateListener(XmppStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(XmppStateListener listener) {
        stateListeners.remove(listener);
    }

    public void notifyConnected() {
        for (XmppStateListener listener : stateListeners) {
            listener.onConnected();
        }
    }

    public void notifyConnectionError(XMPPException exception) {
        for (XmppStateListener listener : stateListeners) {
            listener.onConnectionError(exception);
        }
    }

    @Override
    public void connectionClosed() {
        notifyConnectionError(null);
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        notifyConnectionError(e instanceof XMPPException ? (XMPPException) e : new XMPPException(e));
    }

    @Override
    public void reconnectingIn(int seconds) {
    }

    @Override
    public void reconnectionSuccessful() {
        notifyConnected();
    }

    @Override
    public void reconnectionFailed(Exception e) {
        notifyConnectionError(e instanceof XMPPException ? (XMPPException) e : new XMPPException(e));
    }
}
