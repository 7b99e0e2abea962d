/*
 * Relays service binding to its XmppLoginActivity: when the service connects, the activity's
 * onServiceReady hook runs, and a disconnect does nothing.
 */
package com.evberio.worker.common.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class LoginServiceConnection implements ServiceConnection {

    final XmppLoginActivity activity;

    LoginServiceConnection(XmppLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.onServiceReady();
    }

}
