package com.evberio.common.map.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;

/**
 * Base of the screens that need the current position: locates once when created and hands the
 * result to the OnLocateListener set by the subclass.
 */
public class LocateActivity extends Activity implements LocationCallback {
	private OnLocateListener onLocateListener;
	private LocationHelper locationHelper;

	/** Told of the located position, with the address as "city district". */
	public interface OnLocateListener {
		void onLocated(boolean success, double latitude, double longitude, String address);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationHelper = new LocationHelper(this);
		locationHelper.setListener(this);
		locationHelper.startLocation();
	}

	public void setOnLocateListener(OnLocateListener listener) {
		this.onLocateListener = listener;
	}

	@Override
	public void onLocationResult(int status, String adCode, String city, String district,
			double latitude, double longitude) {
		locationHelper = null;
		if (onLocateListener != null) {
			onLocateListener.onLocated(status == 1, latitude, longitude,
					status == 1 ? city + " " + district : "");
		}
	}

	@Override
	protected void onDestroy() {
		if (locationHelper != null) {
			locationHelper.stopLocation();
			locationHelper = null;
		}
		super.onDestroy();
	}
}
