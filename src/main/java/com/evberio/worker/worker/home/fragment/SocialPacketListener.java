/*
 * For each packet event, whatever its name or content, posts SocialRefreshRunnable to the UI
 * thread so the badge is refreshed there.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

final class SocialPacketListener implements Listener {
    final SocialFragment fragment;

    SocialPacketListener(SocialFragment socialfragment) {
        fragment = socialfragment;
    }

    @Override
    public final void onEvent(String name, JsonPacket paramJsonPacket, Object obj) {
        fragment.getActivity().runOnUiThread(new SocialRefreshRunnable(this));
    }
}
