/*
 * ORMLite entity for the users table describing a contact or friend, extending ChatUserBean with
 * profile, status, media, location and read-flag columns. Most public fields map directly to
 * columns; deleted has no DatabaseField annotation and so is not stored. The string constants give
 * column names for queries. spellName falls back to the # placeholder both in its Java initialiser
 * and in the table default, matching DEFAULT_SPELL.
 */
package com.evberio.worker.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.evberio.communication.entity.table.ChatUserBean;

@DatabaseTable(tableName = "users")
public class WorkerUserBean extends ChatUserBean {

    public static final String DEFAULT_SPELL = "#";

    public static final String ID = "id";

    public static final String SPELLNAME = "spellName" ;

    public static final String READ = "read" ;

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String headUrl ; //用户头像

    @DatabaseField
    public String realName ; //用户真实姓名

    @DatabaseField
    public int age ;

    @DatabaseField
    public int workStatus ; //求职状态

    @DatabaseField(defaultValue = "找工作中")
    public String workStatusName ; //求职状态名称

    /**
     * The Java initialiser gives a newly built object # as well, so it matches DEFAULT_SPELL
     * before any database load.
     */
    @DatabaseField(defaultValue = "#")
    public String spellName = "#"; //姓名拼音

    @DatabaseField
    public String signature ; //签名

    @DatabaseField
    public long updateTime ;//更新时间

    /**
     * Has no DatabaseField annotation, so ORMLite neither writes nor reads this value.
     */
    public int deleted ;

    @DatabaseField
    public String remark ;//备注

    @DatabaseField
    public String data1;

    @DatabaseField
    public String data2 ;

    @DatabaseField
    public String source ;//好友来源

    @DatabaseField(defaultValue = "1")
    public int read ;//有新好友 1 未读取  0 已读取

    @DatabaseField
    public String company ;//公司信息

    @DatabaseField
    public String twoDimenContent ;//用户二维码内容

    @DatabaseField
    public String twoDimenUrl ;//用户二维码网址

    @DatabaseField
    public String mediaFile ;//音频文件

    @DatabaseField
    public int mediaSecond ;//音频文件 时间

    @DatabaseField
    public int gender ;//性别

    @DatabaseField
    public long birthday ;//生日

    @DatabaseField
    public String mobile ;//电话号码

    @DatabaseField
    public int wrokCity ;//工作城市

    @DatabaseField
    public String workCityName ;//工作城市名字

    @DatabaseField
    public int hometown ;//籍贯

    @DatabaseField
    public String hometownName ;//籍贯名字

    @DatabaseField
    public int level ;//等级

    @DatabaseField
    public int authenticated ;//是否认证

}
