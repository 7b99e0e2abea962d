/*
 * Rebuilds the member grid of the group settings screen after the members are fetched.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.GroupMemberInfo;
import com.evberio.worker.worker.friend.adapter.GroupGridAdapter;

/**
 * 获取群成员回调
 */
final class GroupMembersCallback extends ResponseHandler {

    final GroupSetActivity activity;

    GroupMembersCallback(GroupSetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        // resultData is cast before result is checked, so every reply must carry a GroupMemberInfo
        // or null.
        GroupMemberInfo response = (GroupMemberInfo) resultData;
        if (result == 1) {
            if (response != null) {
                // The reply is used only to see whether any member came back. The grid itself is
                // filled from groupDao for chatObjId, after moveCreatorToFront reorders the list.
                if (response.getGroupMember().size() > 0) {
                    activity.members = activity.groupDao.findByGroupId(activity.chatObjId);
                    activity.members = activity.moveCreatorToFront(activity.members);
                    // A new adapter is built on each success, using isOwner. An empty reply or a
                    // failure leaves the old grid untouched.
                    activity.memberAdapter = new GroupGridAdapter(activity, activity.members, activity.isOwner);
                    activity.memberGrid.setAdapter(activity.memberAdapter);
                }
            }
        }
    }

}
