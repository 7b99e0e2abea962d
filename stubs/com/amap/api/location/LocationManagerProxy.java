/*
 * Stand-in for AMap's com.amap.api.location.LocationManagerProxy (the AMap location SDK is served
 * by no registry). A device stand-in: there is no positioning hardware or AMap server, so a
 * location request delivers one fix, on the main looper, made from Java system properties:
 * "amap.lat", "amap.lng", "amap.province", "amap.city", "amap.district", "amap.adcode"
 * (defaults: 31.2304, 121.4737, 上海市, 上海市, 黄浦区, 310101).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
	static final String DEFAULT_LAT = "31.2304";
	static final String DEFAULT_LNG = "121.4737";
	static final String DEFAULT_PROVINCE = "上海市";
	static final String DEFAULT_CITY = "上海市";
	static final String DEFAULT_DISTRICT = "黄浦区";
	static final String DEFAULT_ADCODE = "310101";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> pending = new HashMap<AMapLocationListener, Runnable>();
	private boolean gpsEnable;

	private LocationManagerProxy(Context context) {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** Whether GPS may be used besides network positioning. */
	public void setGpsEnable(boolean enable) {
		this.gpsEnable = enable;
	}

	/**
	 * Starts updates for listener. The stand-in position never moves, so exactly one fix is
	 * delivered whatever minTime and minDistance are.
	 */
	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		final AMapLocation location = currentLocation(provider);
		Runnable delivery = new Runnable() {
			@Override
			public void run() {
				synchronized (pending) {
					pending.remove(listener);
				}
				listener.onLocationChanged(location);
			}
		};
		synchronized (pending) {
			Runnable old = pending.put(listener, delivery);
			if (old != null) {
				handler.removeCallbacks(old);
			}
		}
		handler.post(delivery);
	}

	/** Stops updates for listener: a fix not yet delivered is dropped. */
	public void removeUpdates(AMapLocationListener listener) {
		synchronized (pending) {
			Runnable delivery = pending.remove(listener);
			if (delivery != null) {
				handler.removeCallbacks(delivery);
			}
		}
	}

	/** Releases the proxy: every pending fix is dropped. */
	public void destroy() {
		synchronized (pending) {
			for (Runnable delivery : pending.values()) {
				handler.removeCallbacks(delivery);
			}
			pending.clear();
		}
	}

	private static AMapLocation currentLocation(String provider) {
		AMapLocation location = new AMapLocation(provider);
		location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", DEFAULT_LAT)));
		location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", DEFAULT_LNG)));
		location.setTime(System.currentTimeMillis());
		location.setProvince(System.getProperty("amap.province", DEFAULT_PROVINCE));
		location.setCity(System.getProperty("amap.city", DEFAULT_CITY));
		location.setDistrict(System.getProperty("amap.district", DEFAULT_DISTRICT));
		location.setAdCode(System.getProperty("amap.adcode", DEFAULT_ADCODE));
		return location;
	}
}
