package com.evberio.worker.entity.net;

/**
 * 报名后面试信息
 */
public class SignUpInterviewInfo {

    //面试联系人
    public String contactName;

    //面试地址
    public String interviewAddress;

    //面试时间
    public String interviewTime;

    //联系电话
    public String telephone;
}
