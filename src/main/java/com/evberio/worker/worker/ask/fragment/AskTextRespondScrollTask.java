/*
 * Selects the last row of the reply list and disables load-more; it runs 300 ms after a text reply
 * is appended so the new reply comes into view.
 */
package com.evberio.worker.worker.ask.fragment;

/**
 * 文字回复滚动任务
 */
final class AskTextRespondScrollTask implements Runnable {
    final AskTextRespondCallback owner;

    AskTextRespondScrollTask(AskTextRespondCallback asktextrespondcallback) {
        super();
        owner = asktextrespondcallback;
    }

    @Override
    public final void run() {
        owner.fragment.listView
                .setSelection(owner.fragment.adapter.getCount() - 1);
        owner.fragment.pullListView.disableLoadMore();
    }
}
