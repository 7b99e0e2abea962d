/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (the AMap search SDK is served
 * by no registry). A device stand-in with no AMap server: reverse geocoding answers, on the main
 * looper with code 0 (success), the area set by the same Java system properties the location
 * stand-in uses: "amap.city", "amap.district", "amap.adcode" (defaults 上海市, 黄浦区, 310101).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
	/** Coordinates in AMap's own (GCJ-02) system. */
	public static final String AMAP = "autonavi";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/** Looks the query's point up and reports the address to the listener later. */
	public void getFromLocationAsyn(final RegeocodeQuery query) {
		final OnGeocodeSearchListener l = listener;
		if (l == null) {
			return;
		}
		final RegeocodeAddress address = new RegeocodeAddress(
				System.getProperty("amap.city", "上海市"),
				System.getProperty("amap.district", "黄浦区"),
				System.getProperty("amap.adcode", "310101"));
		handler.post(new Runnable() {
			@Override
			public void run() {
				l.onRegeocodeSearched(new RegeocodeResult(query, address), 0);
			}
		});
	}

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}
}
