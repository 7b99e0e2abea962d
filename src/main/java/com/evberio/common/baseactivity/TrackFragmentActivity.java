/*
 * Activity base that reports resume and pause to MobclickAgent and offers static event tracking
 * and a device identifier.
 */
package com.evberio.common.baseactivity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings.Secure;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 用作Activity基类
 */
public class TrackFragmentActivity extends BaseFragmentAcitivity {

	@Override
	protected void onResume() {
		super.onResume();
		 MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		 MobclickAgent.onPause(this);
	}

	public static void trackEvent(FragmentActivity act, String eventId) {
		 MobclickAgent.onEvent(act, eventId);
	}

	public static void trackEvent(Context act, String eventId) {
		 MobclickAgent.onEvent(act, eventId);
	}

	/**
	 * 获取deviceId
	 * 
	 * @description wifi的无线网卡的mac，终端的android_id，终端的IMEI，以上三个数据拼接字符串
	 */
	public static String getDeviceId2(Context context) {
		// Stays null only if a call before the string is built throws.
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String mac = info.getMacAddress();
			String androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
			String IMEI = tm.getDeviceId();

			// The parts are joined as IMEI, then "," plus MAC, then the Android ID with no
			// separator; e.g. IMEI "123", MAC "aa", ID "f0" gives "123,aaf0", and with no IMEI it
			// starts with ",".
			if (!TextUtils.isEmpty(IMEI))
				deviceId = "" + IMEI;
			else
				deviceId = "";
			if (!TextUtils.isEmpty(mac))
				deviceId += "," + mac;
			if (!TextUtils.isEmpty(androidId))
				deviceId += androidId;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

}
