/*
 * Moves a message session to its new state in the recent-message list. It removes the old entry
 * for the same session, adds the given bean and updates the unread count.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.communication.entity.table.MessageRecentBean;

import java.util.List;

final class MessageRecentUpdateRunnable implements Runnable {
    final MessageFragment fragment;
    private final MessageRecentBean recentBean;

    MessageRecentUpdateRunnable(MessageFragment fragment, MessageRecentBean bean) {
        this.fragment = fragment;
        this.recentBean = bean;
    }

    @Override
    public void run() {
        List list = fragment.adapter.getItems();
        // A session matches only when both sessionId and sessionType are equal. The search stops
        // at the first match, so at most one entry is removed.
        for (int i = 0; i < list.size(); i++) {
            MessageRecentBean bean = (MessageRecentBean) list.get(i);
            if (bean.sessionId == recentBean.sessionId && bean.sessionType == recentBean.sessionType) {
                // Breaking right after the removal avoids the index shift that removing inside the
                // loop would cause.
                list.remove(i);
                break;
            }
        }
        // The bean is added even when no old entry was found, so a new session joins the list.
        fragment.adapter.addItem(recentBean);
        // Recounted after the list changes, so the count includes the replaced entry.
        MessageFragment.notifyUnreadCount(fragment);
    }
}
