/*
 * Groups resume info, work experience entries and an image list in public fields; the experience
 * list starts empty rather than null.
 */
package com.evberio.worker.entity.net;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能：简历模块数据实体类
 */
public class PersonResumeInfo {
	public ResumeInfo info;
	public List<jobExperience> jobExperience = new ArrayList<jobExperience>();
	public List<ImageInfo> imageList;

	/**
	 * Returns a new, empty jobExperience bound to this instance, not an item from the list.
	 */
	public jobExperience getJobExperience() {
		return new jobExperience();
	}

	/**
	 * Being a non-static inner class, jobExperience can only be created through an enclosing
	 * PersonResumeInfo.
	 */
	public class jobExperience {
		public String companyName;// 公司名字
		public int workTime;// 工作时间
		public long workId;// 工作经历ID
		public int workType;// 经历类型

		@Override
		public String toString() {
			return "jobExperience [companyName=" + companyName + ", workTime="
					+ workTime + ", workId=" + workId + ", workType="
					+ workType + "]";
		}

	}
}
