/*
 * Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress (the AMap search SDK is
 * served by no registry): the administrative area found for a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
	private final String city;
	private final String district;
	private final String adCode;

	RegeocodeAddress(String city, String district, String adCode) {
		this.city = city;
		this.district = district;
		this.adCode = adCode;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAdCode() {
		return adCode;
	}
}
