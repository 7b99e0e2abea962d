package com.evberio.common.entity.net;

/**
 * The envelope of every backend response, read by Gson with the field names as JSON keys:
 * {"status":1,"code":"","msg":"","data":{...}}. status 1 means success and 0 a business error;
 * code is the error code the screens check (e.g. "20001" = not logged in), msg the text shown to
 * the user, data the payload (null or absent for Void).
 */
public class BaseInfo<T> {
	private int status;
	private String code;
	private String msg;
	private T data;

	public int getStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
