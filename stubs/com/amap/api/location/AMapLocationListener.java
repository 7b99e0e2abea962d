/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener (the AMap location SDK is served
 * by no registry): an Android LocationListener that also receives AMap fixes.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
