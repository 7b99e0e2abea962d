/*
 * Lists the user's chat groups, first from the local GroupStore and then with a request to the
 * server. onCreate builds the adapter from the stored groups and wires row taps and the right
 * "start chat" button to their listeners. It then calls getGroupList with the time kept in
 * GroupPrefs and a GroupListCallback. onResume reads the store again and pushes the rows into the
 * adapter, so groups changed while the screen was hidden show up on return.
 */
package com.evberio.worker.worker.friend.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evberio.common.view.ActionbarView;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.GroupApi;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.worker.friend.adapter.GroupListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 群组列表页
 */

public class GroupAvtivity extends SessionActivity
{
    /** 标题栏 */
    private ActionbarView actionbar;

    /** 群组列表 */
    private ListView listView;

    /** 群组适配器 */
    GroupListAdapter adapter;

    /** 群组-数据访问接口 */
    private GroupDao groupStore;

    /** 群组-网络接口 */
    private GroupApi groupBiz;

    /** 统计事件上报 */
    static void onEvent(GroupAvtivity activity, String eventId)
    {
        MobclickAgent.onEvent(activity, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        actionbar = (ActionbarView) findViewById(R.id.group_groups_title);
        actionbar.setTitle(R.string.group_groups_chat);
        actionbar.setRightText(R.string.group_start_chat);
        actionbar.showRightView();
        listView = (ListView) findViewById(R.id.group_groups_list);
        groupStore = new GroupStore();
        groupBiz = new GroupApiImpl(this);
        // On a new instance adapter is always null, so the list is bound once, from local data,
        // before any server reply.
        if (adapter == null)
        {
            adapter = new GroupListAdapter(this, getGroups());
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new GroupItemClickListener(this));
        actionbar.setOnRightClick(new GroupCreateClickListener(this));

        // 拉取服务器上的群列表
        long groupTime = GroupPrefs.getGroupTime(this);
        groupBiz.getGroupList(groupTime, new GroupListCallback(this, this));
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Skips the reload if onCreate never built an adapter.
        if (adapter != null)
            adapter.setItems(getGroups());
    }
    
    final List<GroupBean> getGroups()
    {
        // Every call is a fresh read of all rows from the local store.
        return groupStore.findAll();
    }

}
