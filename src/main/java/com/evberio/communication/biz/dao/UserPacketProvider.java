package com.evberio.communication.biz.dao;

import com.evberio.xmpp.packet.UserPacket;

/**
 * Supplies the logged-in user's profile that goes with every sent message.
 */
public interface UserPacketProvider {

    UserPacket buildLoginPacket();
}
