package com.evberio.communication.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One member of one chat group.
 */
@DatabaseTable(tableName = "group_members")
public class GroupMemberBean {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(index = true)
    public long mucId;

    @DatabaseField
    public long userId;

    @DatabaseField
    public String nickName;

    @DatabaseField
    public String spellName;

    @DatabaseField
    public String thumbHeadUrl;

    @DatabaseField
    public String userHeadUrl;

    @DatabaseField
    public String mobile;

    /** 1 when the member has left the group. */
    @DatabaseField
    public int deleted;
}
