/*
 * Dispatcher that claims every incoming event: shouldDispatch returns true for any event name and
 * packet without reading either.
 */
package com.evberio.worker.biz.contact;

import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.packet.JsonPacket;

public final class AlwaysAcceptHandler extends Dispatcher {

    @Override
    public final boolean shouldDispatch(String eventName, JsonPacket packet) {
        return true;
    }
}
