package com.evberio.worker.entity.net;

/**
 * 职位报名个人简历信息
 */
public class ResumeInfo {

    /**
     * 个人简历信息存放
     */
    public static final String PREFERENCE_NAME = "personresume_info";

    //姓名
    public String realName;
    //手机号码
    public String mobile;
    //生日
    public long birthday;
    //年龄
    public String age;
    //籍贯名字
    public String hometownName;
    //学历
    public String education;
    //工作经验
    public String job;
    //期望薪水
    public String expectSalary;
    //职位类型
    public String expectJob;
    //完善度
    public String resumeIntegrity;
    //基础信息完善度
    public String infoIntegrity;
}
