/*
 * Bundles a long time, a NoticeUserInfo and an InterviewInfo in public mutable fields.
 */
package com.evberio.worker.entity.net;

/**
 * 描述:面试邀请
 */
public class JsonDataInfo {
	public long time;
	public NoticeUserInfo user;
	public InterviewInfo job;
}
