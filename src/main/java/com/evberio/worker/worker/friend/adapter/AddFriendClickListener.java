/*
 * Click handler for a friend request's accept button. It logs a tracking event, then asks
 * FriendApiClient to add the requester. It passes an AddFriendCallback that updates the same row
 * and the stored request when the reply comes back.
 */
package com.evberio.worker.worker.friend.adapter;

import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.biz.contact.FriendApiClient;

final class AddFriendClickListener implements View.OnClickListener {

	AddFriendClickListener(NewFriendAdapter newFriendAdapter,
			NewFriendBean item, NewFriendAdapter.FriendViewHolder holder) {
		this.adapter = newFriendAdapter;
		this.item = item;
		this.holder = holder;
	}

	/**
	 * Package-visible so AddFriendCallback can reach the adapter's context for its toasts.
	 */
	final NewFriendAdapter adapter;
	private final NewFriendBean item;
	private final NewFriendAdapter.FriendViewHolder holder;
	@Override
	public final void onClick(View v) {
		TrackActivity.trackEvent(adapter.context, "添加好友按钮");
        // 建好友关系
        new FriendApiClient(adapter.context)
                .addFriend(item.userId, 2,
                        "", new AddFriendCallback(this,
                adapter.context, holder, item));
	}
}
