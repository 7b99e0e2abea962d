/*
 * Groups a resume with the interview details that go with a sign-up.
 */
package com.evberio.worker.entity.net;

/**
 * 报名职位实体
 */
public class SignUpInfo {

    public ResumeInfo resume;

    public SignUpInterviewInfo interviewInfo;
}
