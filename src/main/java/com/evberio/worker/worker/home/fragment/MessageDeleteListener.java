/*
 * On a swipe-delete, clears that conversation's cache on a new background thread, removes the row
 * from the adapter and recomputes the unread count.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.view.DelSlideAdapter;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.biz.task.SingleSessionCacheCleaner;

final class MessageDeleteListener implements DelSlideAdapter.DelSlideListener {
    final MessageFragment fragment;

    MessageDeleteListener(MessageFragment messagefragment) {
        fragment = messagefragment;
    }

    @Override
    public final void onDelete(int i) {
        // The bean is read from recentMessages before adapter.remove runs, because the removal can
        // shift what position i holds.
        SingleSessionCacheCleaner singlesessioncachecleaner = new SingleSessionCacheCleaner(fragment.getActivity(), (MessageRecentBean) fragment.recentMessages.get(i));
        (new Thread(singlesessioncachecleaner)).start();
        fragment.adapter.remove(i);
        MessageFragment.notifyUnreadCount(fragment);
    }
}
