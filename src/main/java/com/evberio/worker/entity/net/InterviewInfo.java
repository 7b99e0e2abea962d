/*
 * Read-only holder for an interview title and a text named interviewTemp, plus the linked job's
 * id, image, name and salary. The salary is kept as text.
 */
package com.evberio.worker.entity.net;

public class InterviewInfo {
	private String interviewTitle;
	private String interviewTemp;
	private long jobId;
	private String jobImg;
	private String jobName;
	private String salary;

	public String getInterviewTitle() {
		return interviewTitle;
	}

	public String getInterviewTemp() {
		return interviewTemp;
	}

	public long getJobId() {
		return jobId;
	}

	public String getJobImg() {
		return jobImg;
	}

	public String getJobName() {
		return jobName;
	}

	public String getSalary() {
		return salary;
	}
}
