/*
 * Stand-in for AMap's com.amap.api.services.core.LatLonPoint (the AMap search SDK is served by
 * no registry): a latitude/longitude pair.
 */
package com.amap.api.services.core;

public class LatLonPoint {
	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
