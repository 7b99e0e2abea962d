/*
 * Applies an incoming friend-request packet on the UI thread. It parses the packet JSON into
 * NewFriendInfo, sets the red-dot flag and stores the sender's thumbnail URL for the current user.
 * It then rebinds the contact header from the saved login info and, for one request type,
 * refreshes the unread contact count.
 */
package com.evberio.worker.worker.home.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.entity.net.NewFriendInfo;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.xmpp.packet.JsonPacket;

final class FriendRequestRunnable implements Runnable {
	final MessageXmppListener owner;
	private final JsonPacket packet;

	FriendRequestRunnable(MessageXmppListener owner, JsonPacket packet) {
		this.owner = owner;
		this.packet = packet;
	}

	@Override
	public final void run() {

		// The packet data is parsed as JSON; if the data is not valid JSON for NewFriendInfo, Gson
		// throws and the rest of run is skipped.
		NewFriendInfo info = new Gson().fromJson(packet.getData(), NewFriendInfo.class);
		OtherPrefs.setRedChecked(owner.fragment.getActivity(), true);
		FragmentActivity activity = owner.fragment.getActivity();
		String url = info.getThumbHeadUrl();
		if(!StringUtils2.isEmpty(url)){
			String userId = ZpApplication.getInstance().getCurrentUser();
			String redUrl_key = userId + "_redUrl";
			// The key is prefixed with the current user id, so each account keeps its own stored
			// URL in OTHER_PREF_INFOS. An empty or null URL leaves any earlier value in place.
			PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").putString(activity, redUrl_key, url);
		}
		// The header is null-checked because this runnable can arrive before the fragment has
		// built it.
		if(owner.fragment.contactHeader!=null){
			owner.fragment.contactHeader.bindLoginInfo(LoginSession.loadInfo(owner.fragment.getActivity()));
		}

		// Only request type 4 refreshes the contact count.
		if(1 == info.getRequestType()){
		}else if(4 == info.getRequestType()){
			// The counter and the header are both required; if either is null, the stored
			// unreadCount keeps its old value.
			if(owner.fragment.unreadCounter != null && owner.fragment.contactHeader != null){
				owner.fragment.unreadCount = owner.fragment.unreadCounter.countUnread();
				owner.fragment.contactHeader.setContactNum(owner.fragment.unreadCount);
			}
		}else{
			info.getRequestType();
		}
	}
}
