package com.evberio.common.aquery;

import com.androidquery.callback.AjaxStatus;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.entity.net.BaseInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads a backend response (String or JSONObject body) as the BaseInfo envelope of the given
 * Gson type, lets the subclass work on the payload in parseResponse, then reports to the
 * ResponseCallback: onResponse(envelope status, code, msg, hook result). The hook runs only for
 * status 1. When the request fails, onResponse gets actionId 0, the HTTP or android-query status
 * code as code and the status message as msg. A null ResponseCallback is not told anything.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AjaxCallback extends com.androidquery.callback.AjaxCallback {
	private final ResponseCallback responseCallback;
	private final Type type;

	public AjaxCallback(ResponseCallback responseCallback, Type type) {
		this.responseCallback = responseCallback;
		this.type = type;
	}

	/**
	 * Works on the payload of a successful response; the value returned is passed to onResponse.
	 */
	public abstract Object parseResponse(Object data) throws Exception;

	@Override
	public void callback(String url, Object body, AjaxStatus status) {
		int actionId = 0;
		String code = null;
		String msg = null;
		Object result = null;
		if (body != null) {
			try {
				BaseInfo info = new Gson().fromJson(body.toString(), type);
				if (info != null) {
					code = info.getCode();
					msg = info.getMsg();
					if (info.getStatus() == 1) {
						result = parseResponse(info.getData());
					} else {
						result = info.getData();
					}
					actionId = info.getStatus();
				}
			} catch (Exception e) {
				e.printStackTrace();
				actionId = 0;
				result = null;
				if (msg == null) {
					msg = e.getMessage();
				}
			}
		} else if (status != null) {
			code = String.valueOf(status.getCode());
			msg = status.getMessage();
		}
		if (responseCallback != null) {
			responseCallback.onResponse(actionId, code, msg, result);
		}
	}
}
