package com.evberio.worker.worker.friend.activity;

/**
 * 刷新列表
 */
final class NewFriendRefreshTask implements Runnable {

    final NewFriendPacketListener parent;

    NewFriendRefreshTask(NewFriendPacketListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The requests are marked read before getNewFriends reads them, so the adapter receives
        // the current rows.
        parent.activity.friendDao.markAllRead();
        parent.activity.adapter.setData(parent.activity.getNewFriends());
    }

}
