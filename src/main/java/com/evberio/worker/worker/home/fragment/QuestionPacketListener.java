/*
 * Maps incoming question event names to a QuestionOperateType and calls the fragment's
 * addPointedId, with 3 for partake and 4 for theme. Other types are ignored.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.communication.biz.xmpp.QuestionOperateType;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

final class QuestionPacketListener implements Listener {
    final DiscoverFragment fragment;

    QuestionPacketListener(DiscoverFragment discoverfragment) {
        fragment = discoverfragment;
    }

    @Override
    public final void onEvent(String s, JsonPacket jsonpacket, Object obj) {
        QuestionOperateType type = QuestionOperateType.fromString(s);
        // A null type, meaning fromString did not map the name, is skipped.
        if (type != null) {
            switch (type) {
                case partake:
                    DiscoverFragment.addPointedId(fragment, 3);
                    break;
                case theme:
                    DiscoverFragment.addPointedId(fragment, 4);
                    break;
                default:
                    break;
            }
        }
    }
}
