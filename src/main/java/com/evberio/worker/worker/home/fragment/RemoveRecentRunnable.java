/*
 * Removes one recent-message row from the adapter on the UI thread, then refreshes the unread
 * count through MessageFragment.notifyUnreadCount.
 */
package com.evberio.worker.worker.home.fragment;

final class RemoveRecentRunnable implements Runnable {
	final GroupOperateListener owner;
	private final int position;

	RemoveRecentRunnable(GroupOperateListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		// The position was taken when the event arrived; the row is removed at that index.
		owner.fragment.adapter.remove(this.position);
		MessageFragment.notifyUnreadCount(owner.fragment);
	}
}
