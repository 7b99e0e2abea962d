/*
 * Read-only pair of ints: mission status and total points.
 */
package com.evberio.worker.entity.net;

public class MissionStatusInfo {
	private int missionStatus;
	private int totalPoint;

	public int getMissionStatus() {
		return missionStatus;
	}

	public int getTotalPoint() {
		return totalPoint;
	}
}
