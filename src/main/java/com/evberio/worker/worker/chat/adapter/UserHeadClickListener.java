/*
 * Forwards an avatar tap to the adapter's OnChatActionListener with the user bound to that row,
 * and does nothing while no listener has been set.
 */
package com.evberio.worker.worker.chat.adapter;

import android.view.View;

import com.evberio.worker.entity.table.WorkerUserBean;

final class UserHeadClickListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	private final WorkerUserBean user;

	UserHeadClickListener(ChatMessageAdapter adapter, WorkerUserBean user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onUserHeadClicked(user);
		}
	}
}
