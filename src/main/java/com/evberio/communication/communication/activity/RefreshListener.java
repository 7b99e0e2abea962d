/*
 * Loads older history when the chat list is pulled to refresh. First, when the list has rows, it
 * stores in historyTask what ActivityUtils.getItemTop returns for row 0. If a load is already
 * running it just ends the refresh; otherwise it starts a new LoadTask.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.utils.ActivityUtils;
import com.evberio.view.pullrefresh.RefreshListView;

final class RefreshListener
    implements RefreshListView.OnRefreshListener
{

    public final void onRefresh()
    {
        if(chatActivity.adapter.getCount() > 0)
            chatActivity.historyTask = ActivityUtils.getItemTop(0, ((ChatUiActivity)chatActivity).listView, chatActivity.adapter);
        // A load is skipped only when loadTask is set and isLoading is true, so a finished task
        // left in loadTask does not block a new load.
        if(chatActivity.loadTask != null && chatActivity.isLoading)
        {
            ((ChatUiActivity)chatActivity).listView.onRefreshComplete();
        } else
        {
        	chatActivity.loadTask = chatActivity.new LoadTask((byte) 0);
            chatActivity.loadTask.execute(new Void[0]);
            return;
        }
    }

    private final ChatUiActivity chatActivity;

    RefreshListener(ChatUiActivity chatuiactivity)
    {
        chatActivity = chatuiactivity;
    }
}
