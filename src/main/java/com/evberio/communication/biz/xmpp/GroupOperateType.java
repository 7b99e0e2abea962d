package com.evberio.communication.biz.xmpp;

/**
 * What happened to a group, as named by the actionType of a group push.
 */
public enum GroupOperateType {
    add, update, delete
}
