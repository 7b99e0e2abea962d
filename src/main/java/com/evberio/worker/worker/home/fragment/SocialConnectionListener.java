/*
 * On each XMPP connection change, re-registers the social fragment's request listener, whatever
 * the connection flag says.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.connection.XmppManager;

final class SocialConnectionListener implements XmppManager.XmppConnectionListener {
    final SocialFragment fragment;

    SocialConnectionListener(SocialFragment socialfragment) {
        fragment = socialfragment;
    }

    @Override
    public final void onConnectionChanged(boolean flag) {
        fragment.registerRequestListener();
    }
}
