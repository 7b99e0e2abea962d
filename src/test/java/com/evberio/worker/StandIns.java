package com.evberio.worker;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.stub.server.BackendServer;
import com.evberio.stub.server.XmppServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in backend and XMPP servers, started once for all tests, and a wait that runs the main
 * looper until the app's background work has answered, and a lookup of a shown text.
 */
public final class StandIns {
    public static BackendServer backend;
    public static XmppServer xmpp;

    private StandIns() {
    }

    /** Starts the servers (once) and points the app at them; call before the application is created. */
    public static synchronized void start() throws Exception {
        if (backend == null) {
            xmpp = XmppServer.start();
            backend = BackendServer.start();
            backend.setXmppServer(xmpp);
        }
        System.setProperty("backend.url", backend.baseUrl());
        System.setProperty("xmpp.host", "127.0.0.1");
        System.setProperty("xmpp.port", String.valueOf(xmpp.port()));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for " + what, condition.call());
    }

    /** Lets the main looper's clock run on by the given time (posted delays). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The first view under view (depth first) that is a TextView showing exactly text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
