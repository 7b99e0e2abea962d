/*
 * Removes a tapped contact from the strip of selected members in the group picker.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 已选联系人点击事件监听
 */
final class SelectedItemClickListener implements AdapterView.OnItemClickListener {

    final GroupCreatActivity activity;

    SelectedItemClickListener(GroupCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupCreatActivity.SelectedMember member = (GroupCreatActivity.SelectedMember) activity.selectedMembers.get(position);
        Map<Integer, Boolean> flag = activity.friendAdapter.getCheckedMap();
        // The "default" entry is never removed. For any other entry, its id is parsed as a key of
        // the checked map and set to false, so the friend list row unticks.
        if (!member.id.equals("default")) {
            flag.put(Integer.parseInt(member.id), false);
            activity.friendAdapter.notifyDataSetChanged();
            activity.removeMember(member.userId);
        }
        // The strip is refreshed even when the default entry was tapped.
        activity.selectedAdapter.notifyDataSetChanged();
    }

}
