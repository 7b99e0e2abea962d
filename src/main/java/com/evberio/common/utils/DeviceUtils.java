/*
 * Static helpers for device and text facts: screen size, dp-to-pixel conversion, storage state,
 * phone number format, MD5 hex digests, string joining, app version code and mobile operator. The
 * operator methods share one TelephonyManager, cached from the first context passed in.
 */
package com.evberio.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用辅助操作工具类
 * 
 */
public final class DeviceUtils {
	private static TelephonyManager telephonyManager;
	
	/** 得到数组<br>[0] 宽;[1] 高 */
	public static int[] getScreenSize(Context context) {
		int[] size = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		// With a null context the metrics stay unfilled and both sizes come back as 0.
		if(context != null) {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(dm);
		}
		size[0] = dm.widthPixels;
		size[1] = dm.heightPixels;
		return size;
	}
	
	/**
	 * 把dip 转pixel
	 * 
	 */
	public static int dp2px(Context context, int dip) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    // Adds 0.5 before truncating so the result rounds, e.g. 10 dp at density 2.75 is 27.5 +
	    // 0.5 = 28 px.
	    return (int) (dip * scale + 0.5f);
	}
	
	/** SdCard是否已挂载 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 判断手机号码是否正确
	 * 
	 * @param phone mobile
	 */
	public static boolean isPhoneNumber(String phone) {
		// Accepts exactly 11 digits starting with 1; a null phone throws from matcher.
		Pattern p = Pattern.compile("^1[0-9]{10}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}
	
	/** MD5转换 */
	public static String md5(String password) {
		String result = null;
		if (password == null) {
			return null;
		}
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			md5.update(password.getBytes());
			StringBuffer buf = new StringBuffer();
			byte[] bits = md5.digest();
			for (int i = 0; i < bits.length; i++) {
				// Maps the signed byte to 0–255 and pads to two hex digits, e.g. -1 becomes 255
				// and "ff", and 10 becomes "0a". The result is 32 lowercase characters.
				int a = bits[i];
				if (a < 0)
					a += 256;
				if (a < 16)
					buf.append("0");
				buf.append(Integer.toHexString(a));
			}
			result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// Returns an empty string rather than null when MD5 is unavailable.
			result = "";
		}
		return result;
	}
	
	/**
	 * 连接多个字符串
	 * 
	 * @param elements 字符串数组
	 * @param splitChar 追加之间的连接符
	 */
	public static String join(List<String> elements, String splitChar) {
		if (elements != null && elements.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < elements.size(); i++) {
				sb.append(elements.get(i)).append(splitChar);
			}
			// Removes exactly one trailing character, the last separator when it is one character
			// long, e.g. [a, b] with "," gives "a,b". Null or empty input gives null.
			return sb.substring(0, sb.toString().length() - 1);
		}
		return null;
	}
	
	/** 得到网络 */
	public static String getNetworkOperator(Context context) {
		if (telephonyManager == null) {
			// Cached once; contexts passed in later are ignored.
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return telephonyManager.getNetworkOperator();
	}
	
	/** 得到版本号 */
	public static String getVersionCode(Context context) {
		String versionCode = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = info.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/** 得到运营商 */
	public static String getOperatorName(Context context) {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String name = telephonyManager.getNetworkOperatorName();
		// When the network reports no name, known operator code prefixes are mapped to a name;
		// other codes keep whatever the network returned.
		if (StringUtils2.isEmpty(name)) {
			String code = getNetworkOperator(context);
			if (code.startsWith("46000") || code.startsWith("46002")) {
				name = "中国移动";
			} else if (code.startsWith("46001")) {
				name = "中国联通";
			} else if (code.startsWith("46003")) {
				name = "中国电信";
			}
		}
		return name;
	}
}
