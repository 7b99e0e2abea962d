/*
 * Clears local traces of a group after a quit request succeeds, using the group id captured at
 * construction and ignoring the response. removeGroupCache handles the group row, member sync time
 * and avatar file in that order, and null is returned.
 */
package com.evberio.worker.biz.contact;

import java.io.File;
import java.lang.reflect.Type;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.GroupStore;

final class QuitGroupCallback extends AjaxCallback {
	private final long groupId;
	
	QuitGroupCallback(GroupApiImpl groupApi, ResponseCallback callback, Type type, long groupId) {
		super(callback, type);
		api = groupApi;
		this.groupId = groupId;
	}
	
	final GroupApiImpl api;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		return removeGroupCache();
	}
	
	/**
	 * Deletes the group row, sets its stored member sync time to -1 and removes the cached avatar file,
	 * e.g. ".../group_77" for group 77.
	 */
	private Void removeGroupCache() throws Exception {
		//删除群
		new GroupStore().deleteById(groupId);

		//移除群更新信息
		GroupPrefs.setGroupMemTime(api.context, groupId, -1L);
		
		//移除群头像
		long mucId = groupId;
		// Only the avatar removal is guarded. A failure here is printed and the method still
		// returns null, while failures in the two steps above propagate out of parseResponse.
		try {
			String dir = AQueryFactory.getInstance(ZpApplication.getInstance()).getCachePath(CacheType.Cache.heads, null);
			String path = dir + "/group_" + mucId;
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
