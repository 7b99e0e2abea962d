package com.evberio.common.callback;

/**
 * Receives the outcome of a backend call: actionId 1 on success, otherwise a failure whose msg
 * can be shown; code is the backend's error code.
 */
public interface ResponseCallback<T> {
	void onResponse(int actionId, String code, String msg, T result);
}
