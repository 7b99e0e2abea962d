package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row of the recent conversations list.
 */
@DatabaseTable(tableName = "message_recent")
public class MessageRecentBean {

    @DatabaseField(generatedId = true)
    public int id;

    /** The partner's user id or the group's id. */
    @DatabaseField
    public long sessionId;

    /** 100 one-to-one chat, 200 group chat. */
    @DatabaseField
    public int sessionType;

    @DatabaseField
    public String title;

    /** Summary of the latest message. */
    @DatabaseField
    public String earlyMsg;

    /** ChatMessageBean.MessageType value of the latest message. */
    @DatabaseField
    public int msgType;

    @DatabaseField
    public long updateTime;

    @DatabaseField
    public int unreadNum;

    // Filled from the user or group row when the list is loaded; not stored.
    public String headUrl;
    public int age;
    public int gender;
    /** 1 for a system account. */
    public int official;
    public int authenticated;
    public String appId;
}
