package com.evberio.common.map.callback;

/**
 * Result of one LocationHelper request. status 1 = located; 0 = failed (no network or timeout),
 * then the strings are empty and both coordinates are 500.0.
 */
public interface LocationCallback {
	void onLocationResult(int status, String adCode, String city, String district,
			double latitude, double longitude);
}
