package com.evberio.xmpp.connection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evberio.xmpp.XmppConnectionService;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's one connection to the XMPP server. Connecting, logging in and disconnecting run one
 * after another on a worker thread, so callers on the UI thread never wait for the network. The
 * account of the last successful login is kept, so the connection can be opened again later
 * without asking the user.
 */
public class XmppConnection {

    private static final String RESOURCE = "android";
    private static final String ACCOUNT_PREFS = "xmpp_account";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PASSWORD = "password";

    private final ConnectionConfiguration configuration;
    private final SharedPreferences account;
    private final XmppConnectionService connectionService = new XmppConnectionService();
    private final XmppClient client = new XmppClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xmpp-connection");
            // The connection work never keeps the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile XMPPConnection connection;

    XmppConnection(Application application, String host, int port, String serviceName) {
        configuration = new ConnectionConfiguration(host, port, serviceName);
        configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        // Reconnecting is done here (connect()), with a fresh Smack connection each time.
        configuration.setReconnectionAllowed(false);
        account = application.getSharedPreferences(ACCOUNT_PREFS, Context.MODE_PRIVATE);
        connection = newConnection();
    }

    private XMPPConnection newConnection() {
        XMPPConnection c = new XMPPConnection(configuration);
        client.attach(c);
        return c;
    }

    /**
     * The current Smack connection; never null, though it may not be connected.
     */
    final XMPPConnection getXMPPConnection() {
        return connection;
    }

    final XmppConnectionService getConnectionService() {
        return connectionService;
    }

    /**
     * True when the connection is open and logged in, so packets can be sent.
     */
    public boolean isAvailable() {
        XMPPConnection c = connection;
        return c.isConnected() && c.isAuthenticated();
    }

    /**
     * Opens the connection again with the account of the last login, when there is one.
     */
    public void connect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String userId = account.getString(KEY_USER_ID, null);
                String password = account.getString(KEY_PASSWORD, null);
                if (userId == null || password == null) {
                    connectionService.notifyConnectionError(null);
                    return;
                }
                loginNow(userId, password);
            }
        });
    }

    /**
     * Opens the socket to the server ahead of a login, without logging in.
     */
    public void open() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    openNow();
                } catch (XMPPException e) {
                    connectionService.notifyConnectionError(e);
                }
            }
        });
    }

    private XMPPConnection openNow() throws XMPPException {
        XMPPConnection c = connection;
        if (!c.isConnected()) {
            c = newConnection();
            connection = c;
            c.connect();
            c.addConnectionListener(connectionService);
        }
        return c;
    }

    /**
     * Logs in with the given account; the result goes to the connection service's listeners.
     */
    final void login(final String userId, final String password) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                loginNow(userId, password);
            }
        });
    }

    public void disconnect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                XMPPConnection c = connection;
                if (c.isConnected()) {
                    // Smack reports connectionClosed to the connection service.
                    c.disconnect();
                }
            }
        });
    }

    private void loginNow(String userId, String password) {
        try {
            XMPPConnection c = connection;
            if (c.isAuthenticated() && !userId.equalsIgnoreCase(StringUtils.parseName(c.getUser()))) {
                // Logged in as someone else: start over.
                c.disconnect();
            }
            c = openNow();
            if (!c.isAuthenticated()) {
                c.login(userId, password, RESOURCE);
            }
            account.edit().putString(KEY_USER_ID, userId).putString(KEY_PASSWORD, password).commit();
            connectionService.notifyConnected();
        } catch (XMPPException e) {
            XMPPConnection c = connection;
            if (c.isConnected()) {
                c.removeConnectionListener(connectionService);
                c.disconnect();
            }
            connectionService.notifyConnectionError(e);
        } catch (IllegalStateException e) {
            connectionService.notifyConnectionError(new XMPPException(e));
        }
    }
}
