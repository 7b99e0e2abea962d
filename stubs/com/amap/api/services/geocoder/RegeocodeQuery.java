/*
 * Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery (the AMap search SDK is
 * served by no registry): a reverse-geocoding request for a point within a radius in metres.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
	private final LatLonPoint point;
	private final float radius;
	private final String latLonType;

	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
		this.radius = radius;
		this.latLonType = latLonType;
	}
}
