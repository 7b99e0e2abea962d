/*
 * Opens a popup menu under the message screen's action bar, built from the list given at
 * construction.
 */
package com.evberio.worker.worker.home.fragment;

import android.view.View;

import com.evberio.commonzp.view.PopupMenu;

import java.util.List;

final class MessagePopupClickListener implements View.OnClickListener {
    final MessageFragment fragment;
    private final List dataList;

    MessagePopupClickListener(MessageFragment fragment, List list) {
        this.fragment = fragment;
        this.dataList = list;
    }

    @Override
    public void onClick(View v) {
        // A new PopupMenu is built on every click and stored on the fragment, so the fragment
        // always holds the menu most recently shown.
        fragment.popupMenu = new PopupMenu(fragment.getActivity(), dataList);
        fragment.popupMenu.setListener(fragment.popupListener);
        // The menu is anchored to the fragment's actionBar view.
        fragment.popupMenu.show(fragment.actionBar);
    }
}
