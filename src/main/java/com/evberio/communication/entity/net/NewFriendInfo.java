package com.evberio.communication.entity.net;

/**
 * The JSON data of a friend request push. requestType 1 = new request, 4 = accepted (reload the
 * friend list), 5 = request repeated.
 */
public class NewFriendInfo {

    private int requestType;
    private long userId;
    private String nickname;
    private String thumbHeadUrl;
    private String requestDesc;

    public int getRequestType() {
        return requestType;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumbHeadUrl() {
        return thumbHeadUrl;
    }

    public String getRequestDesc() {
        return requestDesc;
    }
}
