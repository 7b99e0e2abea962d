/*
 * Gets an AMap location fix for an Activity and reports it through a LocationCallback.
 * startLocation checks for any connected network, then registers for updates and schedules
 * timeoutTask 9 seconds later. onLocationChanged reports city, district and adcode at once when
 * the fix carries them. Otherwise it starts an asynchronous reverse-geocode whose answer arrives
 * in onRegeocodeSearched. Each of these reporting paths calls stopLocation, which unregisters,
 * destroys the manager and nulls the shared fields, so an instance serves a single fix.
 */
package com.evberio.common.map.location;

import android.app.Activity;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.utils.StringUtils2;

/**
 * 高德定位辅助类
 *
 */
public final class LocationHelper implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
	private Activity activity;
	private LocationManagerProxy locationManager = null;
	/**发送数据回调*/
	LocationCallback listener = null;
	/**延时*/
	private Handler handler = new Handler();
	/**
	 * Set to true when onLocationChanged starts a reverse-geocode, and back to false when
	 * onRegeocodeSearched handles a result with code 0.
	 */
	Boolean searching = false;
	/**纬度*/
	private Double latitude;
	/**经度*/
	private Double longitude;
	/**
	 * Created only on the reverse-geocode path and dropped by stopLocation.
	 */
	private GeocodeSearch geocodeSearch;
	
	public LocationHelper(Activity activity){
		this.activity = activity;
		this.searching = false;
		this.locationManager = LocationManagerProxy.getInstance(this.activity);
		// Lets the proxy use GPS in addition to the "lbs" provider requested in startLocation.
		this.locationManager.setGpsEnable(true);
	}

	/**
	 * Posted 9 seconds after updates are requested and removed again in stopLocation; it is given
	 * this helper.
	 */
	Runnable timeoutTask = new LocationTimeoutTask(this);

	/**
	 * 开始定位
	 */
	public final void startLocation() {
		// Any one interface in the CONNECTED state counts as online; a null array from
		// getAllNetworkInfo counts as offline.
		boolean hasConnected = false;
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] infos = manager.getAllNetworkInfo();
		if(infos != null) {
			for (int i = 0; i < infos.length; i++) {
				if(infos[i].getState() == NetworkInfo.State.CONNECTED) {
					hasConnected = true;
					break;
				}
			}
		}
		if (!hasConnected){
			if(listener != null) {
				// The offline result is status 0, an empty adcode, city and district, and 500.0
				// for both coordinates. The callback runs before stopLocation because stopLocation
				// nulls listener.
				listener.onLocationResult(0, "", "", "", 500.0, 500.0);
			}
			stopLocation();
		} else {
			// Uses provider "lbs" with updates at most every 2000 ms and 10 m; fixes come back in
			// onLocationChanged(AMapLocation).
			locationManager.requestLocationUpdates("lbs", 2000, 10, this);
			handler.postDelayed(timeoutTask, 1000 * 9);
		} 
	}

	/**
	 * 设置定位回调
	 * @param listener 定位状态监听
	 */
	public final void setListener(LocationCallback listener) {
		this.listener = listener;
	}

	/**
	 * 释放对象的资源以及保存的对象
	 */
	public final void stopLocation() {
		// Unregisters before destroying the proxy. Afterwards activity, listener and handler are
		// null, so startLocation cannot run again on this instance.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		this.activity = null;
		this.listener = null;
		this.geocodeSearch = null;
		this.locationManager = null;
		if(handler != null){
			// Removing timeoutTask keeps it from firing after a result has already been delivered.
			handler.removeCallbacks(timeoutTask);
			handler = null;
		}
	}

	/**
	 * The plain Location callbacks do nothing; fixes arrive only through the AMapLocation
	 * overload.
	 */
	@Override
	public final void onLocationChanged(Location location) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public final void onLocationChanged(AMapLocation location) {
		if (location == null) {
			return;
		}
		// Kept in fields because onRegeocodeSearched reports these coordinates later, after the
		// asynchronous lookup.
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		String cityname = location.getCity();
		String adcode = location.getAdCode();
		// When city and adcode are both empty, the fix carries no address, so the address is
		// looked up from the coordinates instead.
		if (StringUtils2.isEmpty(cityname) && StringUtils2.isEmpty(adcode)) {
			synchronized (searching) {
				searching = true;
			}
			LatLonPoint latLonPoint = new LatLonPoint(this.latitude, this.longitude);
			geocodeSearch = new GeocodeSearch(this.activity);
			geocodeSearch.setOnGeocodeSearchListener(this);
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
			geocodeSearch.getFromLocationAsyn(query);
		} else {
			String mCity = cityname;
			// Drops the last character whenever the name contains 市, e.g. 北京市 becomes 北京.
			if (mCity.contains("市")) {
				mCity = mCity.substring(0, mCity.length() - 1);
			}
			String district = location.getDistrict();
			System.out.println("cityname===" + mCity);
			System.out.println("经度:" + longitude + "|纬度:" + latitude);
			if(listener != null) {
				// Reports status 1 with the adcode, trimmed city and district; this runs before
				// stopLocation clears listener.
				listener.onLocationResult(1, adcode, mCity, district, latitude, longitude);
			}
			this.stopLocation();
		}
	}

	@Override
	public final void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	@Override
	public final void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only result code 0 reports, clears searching and stops. Any other code skips the
		// callback and stopLocation, so updates stay registered.
		if(rCode == 0){
			if(result !=null && result.getRegeocodeAddress() !=null){
				RegeocodeAddress address = result.getRegeocodeAddress();
				String cityName = address.getCity();
				// The same suffix trim as the direct path, guarded against an empty name.
				if(!StringUtils2.isEmpty(cityName) && cityName.contains("市")){
					cityName = cityName.substring(0, cityName.length()-1);
				}
				String district = address.getDistrict();
				System.out.println("cityname===" + cityName);
				String adCode = address.getAdCode();
				
				if(listener != null) {
					listener.onLocationResult(1, adCode, cityName, district, latitude, longitude);
				}
			}
			synchronized (searching) {
				searching = false;
			}
			this.stopLocation();
		}
	}
}
