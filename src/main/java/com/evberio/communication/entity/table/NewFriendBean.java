package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A friend request the user received.
 */
@DatabaseTable(tableName = "new_friend")
public class NewFriendBean {

    public static final String ID = "id";
    public static final String USERID = "userId";
    public static final String ISREAD = "isRead";

    @DatabaseField(generatedId = true, columnName = ID)
    public int id;

    @DatabaseField(columnName = USERID)
    public long userId;

    @DatabaseField
    public String nickName;

    @DatabaseField
    public String thumbHeadUrl;

    @DatabaseField
    public String requestDesc;

    @DatabaseField(columnName = ISREAD)
    public int isRead;

    /** 1 waiting, 2 accepted. */
    @DatabaseField
    public int status;

    @DatabaseField
    public long updateTime;
}
