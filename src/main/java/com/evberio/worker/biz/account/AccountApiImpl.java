/*
 * Sends account requests over HTTP: each method fills a parameter map, builds a Gson type for the
 * BaseInfo response wrapper, and hands both to the shared client with a callback that
 * post-processes the parsed data. Every password that enters a map is first hashed with
 * DeviceUtils.md5. The login and register callbacks save the resulting LoginInfo as the session.
 * The login callback reads the hash from this instance's savedPassword field when the response
 * arrives, not when the request is made.
 */
package com.evberio.worker.biz.account;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.entity.net.LoginInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountApiImpl implements AccountApi {
    public static final String TAG = AccountApiImpl.class.getSimpleName();
    /**
     * Built with the app id alone, with no user id or token.
     */
    private CommonAjaxQuery httpClient;
    Context context;
    /**
     * MD5 hash from the latest account login, read by LoginCallback at response time. A second
     * login on this instance before the first answer arrives replaces the value the first callback
     * stores.
     */
    String savedPassword;

    public AccountApiImpl(Context context) {
        this.context = context;
        this.httpClient = new CommonAjaxQuery(context, AppConfig.APP_ID);
    }

    @Override
    public final void register(String account, String password, long job, 
    		String verifyCode,String openId, int platform, String nickname, 
    		int gender, long birthday, String headUrl, ResponseCallback<LoginInfo> callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
	    // The hash replaces the parameter, so RegisterCallback also receives the hashed value
	    // rather than the plain text.
	    password = DeviceUtils.md5(password);
	    map.put("password", password);
	    map.put("nickname", nickname);
	    map.put("gender", gender);
	    map.put("birthday", birthday);
	    map.put("verifyCode", verifyCode);
	    map.put("job", job);
	    map.put("headUrl", headUrl);
	    // The openId and platform fields are sent only when openId is non-null; otherwise platform
	    // is dropped as well.
	    if(openId != null){
	    	map.put("openId", openId);
	    	map.put("platform", platform);
	    }
	    Type type = new RegisterTypeToken(this).getType();
	    this.httpClient.requestWithVersion("http://service.example/zhaopin/usercenter/user/regist.jspx@#2.0.0", map,
	    		String.class, new RegisterCallback(this, callback, type, account, password));
    }

    @Override
    public final void login(String account, String password, String openId, int platform,
                            ResponseCallback<LoginInfo> callback) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        // An account login needs both account and password. If either is null, the request carries
        // openId and platform instead, and savedPassword keeps its previous value.
        if(account != null && password != null){
	        map.put("account", account);
	        savedPassword = DeviceUtils.md5(password);
	        map.put("password", savedPassword);
        }else{
        	map.put("openId", openId);
        	map.put("platform", platform);
        }
        Type type = new LoginTypeToken(this).getType();
        // The callback gets the plain password but only checks it for null; the value it stores
        // comes from savedPassword.
        this.httpClient.requestWithVersion("http://service.example/zhaopin/usercenter/user/login.jspx", map, JSONObject.class, new LoginCallback(this, callback, type, account, password));
    }

	@Override
	public final void resetPassword(String account, String verifyCode, String newPassword,
			ResponseCallback<Void> callback) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("account", account);
		map.put("verifyCode", verifyCode);
		// Only the new password is hashed; account and verifyCode are sent as given.
		map.put("newPwd", DeviceUtils.md5(newPassword));
		Type type = new FindPasswordTypeToken(this).getType();
		this.httpClient.requestWithVersion("http://service.example/zhaopin/usercenter/find-pwd.jspx", map, JSONObject.class, new FindPasswordCallback(this, callback, type));
	}

	@Override
	public final void requestVerifyCode(String account, int type, ResponseCallback<String> callback) {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("type", type);
        Type type1 = new VerifyCodeTypeToken(this).getType();
        this.httpClient.requestWithVersion("http://service.example/zhaopin/usercenter/get-verifycode.jspx@#3.0.0", map, String.class, new VerifyCodeCallback(this, callback, type1));
    }
}
