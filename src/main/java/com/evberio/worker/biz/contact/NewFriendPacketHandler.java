/*
 * Handles new friend packets by request type. Types 1 and 5 record a friend request in the local
 * new-friend table, type 4 starts a friend list sync from the stored friend time, and other types
 * are ignored.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.google.gson.Gson;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.communication.entity.net.NewFriendInfo;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.xmpp.packet.JsonPacket;

public final class NewFriendPacketHandler {

    private NewFriendDao newFriendStore;
	private FriendApi friendApi;
    private Context context;

    public NewFriendPacketHandler(Context context) {
        this.context = context;
        newFriendStore = new NewFriendDaoImpl();
        friendApi = new FriendApiClient(context);
    }

    public void onNewFriendPacket(JsonPacket packet) {
        String data = packet.getData();
        Gson gson = new Gson();
        // A body Gson cannot parse throws out of this method, since nothing here catches it.
        NewFriendInfo friendInfo = gson.fromJson(data, NewFriendInfo.class);
        if (1 == friendInfo.getRequestType()) {
            saveFriendRequest(friendInfo);
        } else if (4 == friendInfo.getRequestType()) {
            long time = GroupPrefs.getFriendTime(context);
            // No handler is passed, so nothing here waits on the sync result.
            friendApi.getFriends(time,null);
        } else if (5 == friendInfo.getRequestType()) {
            saveFriendRequest(friendInfo);
        }
    }

    private void saveFriendRequest(NewFriendInfo friendInfo) {
        NewFriendBean oldFriend = newFriendStore.findById(friendInfo.getUserId());
        // A first request from this user creates an unread row with status 1; a repeat keeps the
        // stored nickname and thumbnail and only refreshes description, time, status and unread
        // flag.
        if (oldFriend == null) {
            NewFriendBean friend = new NewFriendBean();
            friend.isRead = 0;
            friend.requestDesc = friendInfo.getRequestDesc();
            friend.userId = friendInfo.getUserId();
            friend.thumbHeadUrl = friendInfo.getThumbHeadUrl();
            friend.nickName = friendInfo.getNickname();
            friend.updateTime = System.currentTimeMillis();
            friend.status = 1;
            newFriendStore.save(friend);
        } else {
            oldFriend.isRead = 0;
            oldFriend.requestDesc = friendInfo.getRequestDesc();
            oldFriend.updateTime = System.currentTimeMillis();
            oldFriend.status = 1;
            newFriendStore.update(oldFriend);
        }
    }
}
