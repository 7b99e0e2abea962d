/*
 * Sends AQuery requests with shared client parameters attached. Both ajax overloads go through
 * requestWithVersion, which moves any "@#" suffix into interfaceVersion and resolves the URL with
 * BackendUrl before calling the base ajax. Callbacks reaching invoke pass through addCommonParams,
 * which adds login, app and device parameters and then hands them on. Device type, resolution and
 * the agent string are kept in static fields, so they are computed once per process and shared by
 * all instances.
 */
package com.evberio.common.aquery;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.androidquery.AbstractAQuery;
import com.evberio.common.app.CommonApplication;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.ChannelUtils;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds common request parameters to every callback it sends and strips an optional "@#" version
 * suffix from request URLs. Backend hosts are pointed elsewhere by the system property
 * "backend.url" (see BackendUrl).
 */
@SuppressWarnings("rawtypes")
public class CommonAjaxQuery extends AbstractAQuery {
	private static final String TAG = CommonAjaxQuery.class.getSimpleName();
	private final String userIdKey = "userId";
	private final String tokenKey = "token";
	private final String personalInfoSpName = "personal_info";
	private final String autoLoginKey = "auto_login";
	private final String tempInfoSpName = "SHARE_TEMP_INFOS";
	/**
	 * Static caches shared by all instances; each is filled by the first request that finds it
	 * empty.
	 */
	private static String deviceType = null;
	private  static String resolution = null;
	private static String cachedDeviceInfo = null;
	/**
	 * Set by requestWithVersion and read by addCommonParams but never cleared, so later requests
	 * on this instance keep sending the last "@#" version seen.
	 */
	private String interfaceVersion = null;

	private String appId;
	private String token;
	/**
	 * Neither constructor value is sent as given: addCommonParams sends token and userId only
	 * after reloading them from preferences on auto login.
	 */
	private long userId = -100L;
	private Context context;

	public CommonAjaxQuery(Context context, String appId, String token,
			long userId) {
		super(context);
		this.context = context;
		this.appId = appId;
		this.token = token;
		this.userId = userId;
	}

	public CommonAjaxQuery(Context context, String appId) {
		super(context);
		this.context = context;
		this.appId = appId;
	}

	/**
	 * Any exception here is printed and cb is still handed to super.invoke, so parameters added before
	 * the failure are kept and later ones are missing.
	 */
	private <K> CommonAjaxQuery addCommonParams(com.androidquery.callback.AbstractAjaxCallback<?, K> cb) {
		try {
			// The auto-login flag is in the temp preferences file, while token and id are stored
			// per user in "<current user>_personal_info".
			Boolean isAutoLogin = (Boolean) PreferenceUtils.getValue(context,
					tempInfoSpName, autoLoginKey, false);
			if (isAutoLogin) {
				token = (String) PreferenceUtils.getValue(context, CommonApplication
						.getInstance()
						.getCurrentUser()
						+ "_" + personalInfoSpName, tokenKey, "");
				userId = (Long) PreferenceUtils.getValue(context, CommonApplication
						.getInstance()
						.getCurrentUser()
						+ "_" + personalInfoSpName, userIdKey, -1L);
				// Only a non-empty token and a positive id are sent, so the -1 default for a
				// missing id is left out.
				if (!StringUtils2.isEmpty(token)) {
					cb.param(tokenKey, token);
				}
				if (userId > 0) {
					cb.param(userIdKey, userId);
				}
			}
			Map<String, String> params = new HashMap<String, String>();
			if (StringUtils2.isEmpty(deviceType)) {
				Context mContext = context;
				String deviceTypeNew = "A1";
				// A null context skips measuring and keeps "A1".
				if (mContext != null) {
					DisplayMetrics dm = new DisplayMetrics();
					WindowManager wm = (WindowManager) mContext
							.getSystemService(Context.WINDOW_SERVICE);
					wm.getDefaultDisplay().getMetrics(dm);
					// Pixels over dpi give inches per side and the diagonal follows by Pythagoras;
					// e.g. 1080x1920 at 400 dpi gives 2.7 and 4.8, a diagonal near 5.5, so it
					// stays "A1".
					double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
					double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
					double screenInches = Math.sqrt(x + y);// 屏幕尺寸
					if (screenInches > 6) {
						deviceTypeNew = "A2";
					}
				}
				deviceType = deviceTypeNew;
			}
			if(interfaceVersion!=null) {
				params.put("InterfaceVersion", interfaceVersion);
			}
			String versionCode = DeviceUtils
					.getVersionCode(context);
			params.put("VersionCode", versionCode);
			params.put("DeviceType", deviceType);
			params.put("AppId", appId);
			// ChannelId is added only for an Activity context; a failed lookup leaves just that
			// entry out.
			if (context instanceof Activity) {
				try {
					String channelId = ChannelUtils.getMetaData(
							(Activity) context, "UMENG_CHANNEL");
					params.put("ChannelId", channelId);
				} catch (Exception e) {
				}

			}
			if (StringUtils2.isEmpty(resolution)) {
				int[] screenSize = DeviceUtils
						.getScreenSize(context);
				// E.g. {720, 1280} gives "720X1280".
				resolution = screenSize[0] + "X" + screenSize[1];
			}
			params.put("Resolution", resolution);
			// param() adds each entry to the request's own parameters; params(Map) would replace them.
			for (Map.Entry<String, String> param : params.entrySet()) {
				cb.param(param.getKey(), param.getValue());
			}
			// Built on the first request only and passed to the static setAgent.
			if(cachedDeviceInfo==null) {
				Map<String, String> deviceInfoMap = new HashMap<String, String>();
				deviceInfoMap.put("Brand",android.os.Build.BRAND);//手机品牌
				deviceInfoMap.put("Model",android.os.Build.MODEL);//手机型号
				deviceInfoMap.put("VERSION",android.os.Build.VERSION.SDK);//手机的android版本
				deviceInfoMap.put("NetworkOperator", DeviceUtils.getNetworkOperator(context));//运营商编号
				deviceInfoMap.put("NetworkOperatorName", DeviceUtils.getOperatorName(context));//运营商
				String deviceId = TrackFragmentActivity.getDeviceId2(context);
				deviceInfoMap.put("DeviceId", deviceId);//设备ID
				
				cachedDeviceInfo = new JSONObject(deviceInfoMap).toString();
				(new String[1])[0] = cachedDeviceInfo;
				DebugLog.e();
				com.androidquery.callback.AbstractAjaxCallback.setAgent(cachedDeviceInfo);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (CommonAjaxQuery) super.invoke(cb);
	}

	@Override
	protected final AbstractAQuery invoke(com.androidquery.callback.AbstractAjaxCallback cb) {// 通用参数设置
		return addCommonParams(cb);
	}

	@Override
	public final AbstractAQuery ajax(String url, Class type, com.androidquery.callback.AjaxCallback callback) {
		return requestWithVersion(url, type, callback);
	}

	@Override
	public final AbstractAQuery ajax(String url, Map params, Class type, com.androidquery.callback.AjaxCallback callback) {
		return requestWithVersion(url, params, type, callback);
	}

	public final <K> CommonAjaxQuery requestWithVersion(String url, Map<String, ?> params,
			Class<K> type, com.androidquery.callback.AjaxCallback<K> callback) {
		if(!StringUtils2.isEmpty(url)) {
			try { 
				String[] urlArrs = url.split("@#");
				if(urlArrs.length>1) {
					url = urlArrs[0];
					interfaceVersion = urlArrs[1];
				}
			} catch (Exception e) {
				(new String[1])[0] = "获取url版本号出现异常";
				DebugLog.e();
			}
		}
		// An empty URL skips the split and reaches BackendUrl.resolve unchanged.
		return (CommonAjaxQuery) super.ajax(BackendUrl.resolve(url), params, type, callback);
	}

	public final <K> CommonAjaxQuery requestWithVersion(String url, Class<K> type,
			com.androidquery.callback.AjaxCallback<K> callback) {
		if(!StringUtils2.isEmpty(url)) {
			try { 
				String[] urlArrs = url.split("@#");
				if(urlArrs.length>1) {
					url = urlArrs[0];
					interfaceVersion = urlArrs[1];
				}
			} catch (Exception e) {
				(new String[1])[0] = "获取url版本号出现异常";
				DebugLog.e();
			}
		}
		return (CommonAjaxQuery) super.ajax(BackendUrl.resolve(url), type, callback);
	}

}
