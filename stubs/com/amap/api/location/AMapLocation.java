/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (the AMap location SDK is served by no
 * registry): a position fix with the administrative area it lies in.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private String province;
	private String city;
	private String district;
	private String adCode;

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}
}
