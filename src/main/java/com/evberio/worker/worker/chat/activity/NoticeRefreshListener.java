/*
 * Pull-to-refresh handler for NoticeActivity. When rows exist it saves the first row's top offset
 * in scrollTop. It then starts a new LoadMessagesTask, unless one exists and loading is set; in
 * that case the refresh ends at once, so a second load is not started while one runs.
 */
package com.evberio.worker.worker.chat.activity;

import com.evberio.common.utils.ActivityUtils;
import com.evberio.view.pullrefresh.RefreshListView;

final class NoticeRefreshListener implements RefreshListView.OnRefreshListener {

    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int count = activity.adapter.getCount();
        if (count > 0) {
            activity.scrollTop = ActivityUtils.getItemTop(0, activity.listView, activity.adapter);

        }
        if (null != activity.loadTask && activity.loading) {
            activity.listView.onRefreshComplete();
            return;
        }
        activity.loadTask = activity.new LoadMessagesTask();
        activity.loadTask.execute();
    }
}
