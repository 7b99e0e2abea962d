/*
 * Stores the new-friend list from a successful response. The response's sync time is saved to
 * preferences first, under a key built from the current user and "__newFriendTime". Then each
 * entry gets status 1 and is saved or updated, matched on userId. The callback always returns 0,
 * whether or not there were entries.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils2.PreferenceStore;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.entity.net.NewFriendsListInfo;

import java.lang.reflect.Type;

final class NewFriendsCallback extends AjaxCallback {
	NewFriendsCallback(FriendApiClient client, ResponseCallback callback, Type type) {
		super(callback, type);
		owner = client;
	}
	
	final FriendApiClient owner;
	
	@Override
	public final Object parseResponse(Object response) throws Exception {
		NewFriendsListInfo listInfo = (NewFriendsListInfo) response;
		Context context = owner.context;
		long time = listInfo.getTime();
		String key = ZpApplication.getInstance().getCurrentUser() + "__newFriendTime";
		// This runs before and independently of the entry loop, so the time is stored even when
		// the list is null or a later save throws.
		PreferenceStore.open("GROUP_PREF_INFOS").putLong(context, key, time);
		NewFriendDao dao = new NewFriendDaoImpl();
		if (listInfo.getNewFriends() != null) {
			for (NewFriendBean newFriend : listInfo.getNewFriends()) {
				newFriend.status = 1;
				NewFriendBean db = dao.findById(newFriend.userId);
				if (db == null) {
					dao.save(newFriend);
				} else {
					// The entry gets the stored row id before it is passed to update.
					newFriend.id = db.id;
					dao.update(newFriend);
				}
			}
		}
		// The result does not reflect how many entries were stored.
		return 0;
	}
}
