package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A chat group (multi-user chat) the user belongs to.
 */
@DatabaseTable(tableName = "chat_groups")
public class GroupBean {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(index = true)
    public long mucId;

    @DatabaseField
    public String mucName;

    /** Name made from the members' names while the group has none. */
    @DatabaseField
    public String mucTempName;

    @DatabaseField
    public long adminId;

    @DatabaseField
    public long createTime;

    @DatabaseField
    public String headUrl;

    /** 1 when the server says the group is gone. */
    @DatabaseField
    public int deleted;
}
