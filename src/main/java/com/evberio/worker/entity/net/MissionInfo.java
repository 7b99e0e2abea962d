/*
 * Holds a description URL and a list of Mission entries. Each Mission carries a type, name, point
 * message, status and icon URL.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * 任务中心：任务列表
 */
public class MissionInfo {
	private String descriptionUrl;
	private List<Mission> mission;

	public String getDescriptionUrl() {
		return descriptionUrl;
	}

	public List<Mission> getMission() {
		return mission;
	}

	/**
	 * Mission is static, so it can be built without an outer MissionInfo. It is Serializable with
	 * UID 1, and only its status has a setter.
	 */
	public static class Mission implements Serializable {
		private static final long serialVersionUID = 1L;
		private int missionType;
		private String name;
		private String pointMsg;
		private int status;
		private String iconUrl;

		public int getMissionType() {
			return missionType;
		}

		public String getName() {
			return name;
		}

		public String getPointMsg() {
			return pointMsg;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getIconUrl() {
			return iconUrl;
		}
	}
}
