/*
 * Turns each XMPP connection result into a login callback on its activity: true calls
 * onLoginSuccess and false calls onLoginFailure.
 */
package com.evberio.worker.common.activity;

import com.evberio.xmpp.connection.XmppManager;

final class XmppLoginListener implements XmppManager.XmppConnectionListener {

    final XmppLoginActivity activity;

    XmppLoginListener(XmppLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionChanged(boolean success) {
        if (success) {
            activity.onLoginSuccess();
        } else {
            activity.onLoginFailure();
        }
    }

}
