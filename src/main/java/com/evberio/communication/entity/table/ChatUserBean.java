package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;

/**
 * A chat partner as the chat module sees it; the app's own user table (WorkerUserBean) extends it.
 */
public class ChatUserBean {

    public enum UserType {
        friend(1), stranger(2), system(3);

        private final int value;

        private UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The type for a stored value; null for an unknown value.
         */
        public static UserType fromInt(int value) {
            for (UserType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    @DatabaseField
    public long userId;

    /** The app the user belongs to ("2" = company app). */
    @DatabaseField
    public String appId;

    @DatabaseField
    public String nickName;

    @DatabaseField
    public String thumbHeadUrl;

    /** A UserType value. */
    @DatabaseField
    public int type;

    /** Name shown in chats (remark or nickname); worked out when loaded, not stored. */
    public String chatName;
}
