package com.evberio.common.aquery;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.entity.net.BaseInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a local file as a multipart POST through the given CommonAjaxQuery, so the common
 * parameters are sent too. The file goes in the form field fileKey next to params; the response
 * envelope's data (e.g. headUrl, headThumbUrl, imgUrl) reaches the callback as a map.
 */
public class FileUploader {
	private final CommonAjaxQuery query;

	public FileUploader(CommonAjaxQuery query) {
		this.query = query;
	}

	public void upload(String url, Map<String, Object> params, String localPath,
			String fileKey, ResponseCallback<Map<String, Object>> callback) {
		upload(url, params, null, localPath, fileKey, callback);
	}

	/**
	 * fileType (FileTypes.FILE_TYPES, e.g. "image") is sent as the form field "fileType".
	 */
	public void upload(String url, Map<String, Object> params, String fileType,
			String localPath, String fileKey,
			ResponseCallback<Map<String, Object>> callback) {
		Map<String, Object> form = new HashMap<String, Object>();
		if (params != null) {
			form.putAll(params);
		}
		if (fileType != null) {
			form.put("fileType", fileType);
		}
		// android-query sends the request as multipart/form-data when a parameter is a File.
		form.put(fileKey, new File(localPath));
		Type type = new TypeToken<BaseInfo<Map<String, Object>>>() {
		}.getType();
		query.requestWithVersion(url, form, String.class, new UploadCallback(callback, type));
	}

	private static final class UploadCallback extends AjaxCallback {
		UploadCallback(ResponseCallback<Map<String, Object>> callback, Type type) {
			super(callback, type);
		}

		@Override
		public Object parseResponse(Object data) throws Exception {
			return data;
		}
	}
}
