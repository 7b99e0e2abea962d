/*
 * Declares the account operations, all asynchronous: each hands its outcome to the
 * ResponseCallback passed in rather than returning it.
 */
package com.evberio.worker.biz.account;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.LoginInfo;

public abstract interface AccountApi {
	
	
	 /**
	  * Only login declares a checked Exception, so its callers must catch or rethrow it.
	  */
	 abstract void login(String account, String password,
			String openId, int platform, ResponseCallback<LoginInfo> callback) throws Exception;

	 abstract void register(String account,
			String password, long jobId, String verifyCode, String openId,
			int platform, String nickname, int gender, long birthday,
			String headUrl, ResponseCallback<LoginInfo> callback);

	 abstract void requestVerifyCode(String account, int type,
			ResponseCallback<String> callback);

	 abstract void resetPassword(String account, String verifyCode,
			String newPassword, ResponseCallback<Void> callback);
}
