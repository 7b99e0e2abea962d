/*
 * Scrolls the reply list to its last row and disables load-more; it runs after an image reply is
 * appended so the new reply is visible.
 */
package com.evberio.worker.worker.ask.fragment;

/**
 * 图片回复滚动任务
 */
final class AskImageRespondScrollTask implements Runnable {
    final AskImageRespondCallback owner;

    AskImageRespondScrollTask(AskImageRespondCallback askimagerespondcallback) {
        super();
        owner = askimagerespondcallback;
    }

    @Override
    public final void run() {
        // getCount() - 1 is the last adapter position.
        owner.fragment.listView
                .setSelection(owner.fragment.adapter.getCount() - 1);
        owner.fragment.pullListView.disableLoadMore();
    }
}
