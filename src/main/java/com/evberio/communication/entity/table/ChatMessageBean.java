package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;

/**
 * One chat message. Messages live in one table per conversation ("friend_msg_" or "group_msg_"
 * plus the partner's or group's id), so the class names no table itself.
 */
public class ChatMessageBean {

    public enum MessageType {
        text(0), picture(1), voice(2), notice(3), interview(4), shareJob(5), shareCompany(6), position(7);

        private final int value;

        private MessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The type for a stored value; null for an unknown value.
         */
        public static MessageType fromInt(int value) {
            for (MessageType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    @DatabaseField(generatedId = true)
    public int id;

    /** Id of the XMPP packet that carried the message. */
    @DatabaseField(index = true)
    public String packetId;

    /** The sender's user id. */
    @DatabaseField(columnName = "from")
    public long from;

    /** A MessageType value. */
    @DatabaseField
    public int type;

    /** The content: text, a media url with its data, or JSON, depending on the type. */
    @DatabaseField
    public String msgData;

    /** 1 once read. */
    @DatabaseField
    public int isRead;

    /** 1 for a received message, 0 for one the user sent. */
    @DatabaseField
    public int isSend;

    /** 0 sent, 1 on the server, 2 at the receiver, 3 seen (a Receipt.ReceiptType ordinal plus one). */
    @DatabaseField
    public int isDelivered;

    @DatabaseField
    public long sendTime;

    /** 0 when sent, otherwise why sending failed (1000 = not connected). */
    @DatabaseField
    public int sendFailCode;
}
