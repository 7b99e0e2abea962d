package com.evberio.communication.biz.xmpp;

/**
 * What happened to a question, as named by the actionType of a question push: someone answered
 * a question of the user's (theme), or one the user took part in (partake).
 */
public enum QuestionOperateType {
    theme, partake;

    /**
     * The type with this name, or null for null or an unknown name.
     */
    public static QuestionOperateType fromString(String name) {
        if (name != null) {
            for (QuestionOperateType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return null;
    }
}
