/*
 * Models a company's index: a Values object holding the company profile and its list of jobs, plus
 * a Page. Every level is created eagerly, so a new instance already has an empty job list, a blank
 * CompanyInfo and a Page, and the getters return null only if a field is overwritten reflectively.
 * Profile fields have only getters. JobInfo has setters for its ding flag and for its ding, view
 * and share counts, so those are the only values a caller can change in place once the object is
 * filled.
 */
package com.evberio.worker.entity.net;

import java.util.ArrayList;
import java.util.List;

public class CompanyIndexInfo {
	/**
	 * Non-static inner class: the values field initializer below supplies its enclosing instance,
	 * and each Values is in turn the enclosing instance for the CompanyInfo it creates.
	 */
	public class Values {

		/**
		 * Only getters are declared, so these fields change only through reflection; lon and lat
		 * are doubles with no range check.
		 */
		public class CompanyInfo {
			private double lon;
			private double lat;
			private String phone;
			private long companyId;
			private String nickname;
			private String signature;
			private String realName;
			private String headUrl;
			private String headThumbUrl;
			private int status;
			private String scale;
			private String welfares;
			private String address;
			private int mediaSecond;
			private int isAttention;
			private String companyDescription;
			private String mediaFile;
			private String distance;
			private List<ImageInfo> imageList;

			public String getCompanyDescription() {
				return companyDescription;
			}

			public int getIsAttention() {
				return isAttention;
			}

			public String getWelfares() {
				return welfares;
			}

			public String getScale() {
				return scale;
			}

			public double getLon() {
				return lon;
			}

			public double getLat() {
				return lat;
			}

			public String getPhone() {
				return phone;
			}

			public List<ImageInfo> getImageList() {
				return imageList;
			}

			public String getMediaFile() {
				return mediaFile;
			}

			public int getMediaSecond() {
				return mediaSecond;
			}

			public String getHeadThumbUrl() {
				return headThumbUrl;
			}

			public String getHeadUrl() {
				return headUrl;
			}

			public String getNickname() {
				return nickname;
			}

			public long getCompanyId() {
				return companyId;
			}

			public String getSignature() {
				return signature;
			}

			public int getStatus() {
				return status;
			}

			public String getRealName() {
				return realName;

			}

			public String getAddress() {
				return address;
			}

			public String getDistance() {
				return distance;
			}
		}

		public class JobInfo {
			private long jobId;
			private long companyId;
			private String jobName;
			private String salary;
			private long publishTime;
			private long expireTime;
			private int signUpCount;
			private int viewCount;
			private int dingCount;
			private String jobPhoto;
			private String jobDescription;
			// isDing 已经挺顶的标记(0是未挺顶过，1是挺顶过)
			private int isDing;
			private int shareCount;

			public int getIsDing() {
				return isDing;
			}

			/**
			 * Setting the flag leaves dingCount unchanged, so a caller must update both to keep
			 * them consistent, for example flag 0 to 1 together with count 4 to 5.
			 */
			public void setIsDing(int isDing) {
				this.isDing = isDing;
			}

			public String getJobPhoto() {
				return jobPhoto;
			}

			public String getJobDescription() {
				return jobDescription;
			}

			public int getDingCount() {
				return dingCount;
			}

			public void setDingCount(int dingCount) {
				this.dingCount = dingCount;
			}

			public long getExpireTime() {
				return expireTime;
			}

			public int getSignUpCount() {
				return signUpCount;
			}

			public long getPublishTime() {
				return publishTime;
			}

			public long getJobId() {
				return jobId;
			}

			public String getSalary() {
				return salary;
			}

			public long getCompanyId() {
				return companyId;
			}

			public String getJobName() {
				return jobName;
			}

			public void setViewCount(int viewCount) {
				this.viewCount = viewCount;
			}

			public int getViewCount() {
				return viewCount;
			}

			public int getShareCount() {
				return shareCount;
			}

			public void setShareCount(int shareCount) {
				this.shareCount = shareCount;
			}

		}

		/**
		 * Starts as an empty ArrayList rather than null, so callers can iterate over it or add to
		 * it without a null check.
		 */
		private List<JobInfo> jobInfo = new ArrayList<CompanyIndexInfo.Values.JobInfo>();
		private CompanyInfo companyInfo = new CompanyInfo();

		public List<JobInfo> getJobInfo() {
			return jobInfo;
		}

		public CompanyInfo getCompanyInfo() {
			return companyInfo;
		}
	}

	private Values values = new Values();
	private Page page = new Page();

	public Values getValues() {
		return values;
	}

	public Page getPage() {
		return page;
	}

}
