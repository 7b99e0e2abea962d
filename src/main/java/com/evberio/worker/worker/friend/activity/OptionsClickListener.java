/*
 * Shows the actions menu on the person details screen.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;

import com.evberio.commonzp.view.PopupMenu;

import java.util.List;

/**
 * 点击弹出操作菜单
 */
final class OptionsClickListener implements View.OnClickListener {

    final PeopleDetailsActivity activity;

    /**
     * Menu entries in order. PeopleActionListener treats index 0 as delete and index 1 as
     * blacklist.
     */
    private final List options;

    OptionsClickListener(PeopleDetailsActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        // A new menu is built on each tap and stored in popupWindow, so the item listener can
        // dismiss it.
        activity.popupWindow = new PopupMenu(activity, options);
        activity.popupWindow.setListener(activity.popupItemListener);
        activity.popupWindow.show(activity.actionbar);
    }

}
