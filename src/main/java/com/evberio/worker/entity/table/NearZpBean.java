/*
 * ORMLite row for the near_work_person table, caching list data locally; type selects which list a
 * row belongs to, data1 to data3 hold its content as strings, and updateTime records when it was
 * stored.
 */
package com.evberio.worker.entity.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地数据库 附近与招聘界面持久化存储
 */
@DatabaseTable(tableName = "near_work_person")
public class NearZpBean {

    //附近兼职type
    public static int NEAR_WORK = 1;
    //附近人才
    public static int NEAR_PERSON = 2;
    //已报名职位
    public static int APPLIED_JOB = 3;
    //关注公司
    public static int ATTENTION_COMPANY = 4;
    //收藏职位
    public static int COLLECTED_JOB = 5;
    //招聘首页数据
    public static int HOME_PAGE = 6;
    //个人简历
    public static int PERSON_REMUSE = 7;
    //首页人才推荐
    public static int RECOMMEND_PERSON = 8;

    /**
     * Name of the type column, as passed to queries that filter rows by list kind.
     */
    public static String TYPE = "type";

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(canBeNull = false)
    public int type ;

    @DatabaseField(canBeNull = false)
    public String data1 ;

    @DatabaseField
    public String data2;

    @DatabaseField
    public String data3;

    @DatabaseField
    public long updateTime;//更新时间


}
