/*
 * Handles the confirm button of the member picker. It joins the chosen user ids into one
 * comma-separated string, then either creates a new group or adds those ids to the current group,
 * depending on the activity's singleChat flag. A loading dialog is shown before each request, and
 * the callbacks dismiss it.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;

import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;

/**
 * 确定按钮点击事件监听
 */
final class GroupConfirmClickListener implements View.OnClickListener {

    final GroupCreatActivity activity;

    GroupConfirmClickListener(GroupCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when no one is selected.
        if (activity.selectedNames != null && activity.selectedNames.size() > 0) {
            // This appends to selectedNames itself, so the EXTRA_USERID id is added only when absent.
            if (activity.getIntent().hasExtra("EXTRA_USERID")) {
                long userId = activity.getIntent().getLongExtra("EXTRA_USERID", 0L);
                if (!activity.selectedNames.contains(String.valueOf(userId))) {
                    activity.selectedNames.add(String.valueOf(userId));
                }
            }
            // Ids are joined with commas; for example, 12 and 34 become "12,34".
            String ids = DeviceUtils.join(activity.selectedNames, ",");
            // When singleChat is true, the reply goes to the activity's shared callback. Otherwise
            // the ids join the group chatObjId.
            if (activity.singleChat) {
                // 新建群组
                DialogUtils.showLoading(activity, R.string.group_create_ing);
                activity.groupBiz.createGroup(ids, activity.callback);
            } else {
                // 向群中添加成员
                DialogUtils.showLoading(activity, R.string.group_join_ing);
                activity.groupBiz.joinGroup(activity.chatObjId, ids, new GroupJoinCallback(this, activity));
            }
        }
    }

}
