/*
 * On each XMPP connection change, connected or not, looks up the request packet handler again and
 * attaches the fragment's packet listener to it.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.xmpp.packet.XmppPacketType;

final class DiscoverConnectionListener implements XmppManager.XmppConnectionListener {
    final DiscoverFragment fragment;

    DiscoverConnectionListener(DiscoverFragment discoverfragment) {
        fragment = discoverfragment;
    }

    @Override
    public final void onConnectionChanged(boolean flag) {
        // The lookup result is stored on the fragment even when it is null, which replaces any
        // earlier handler reference.
        fragment.packetCollector = ConnectionManager.getInstance().findHandler("request", XmppPacketType.REQUEST);
        if (fragment.packetCollector != null)
            fragment.packetCollector.addListener(fragment.packetListener);
    }
}
