/*
 * Scrolls ShareChoseActivity's friend list to the first row of the touched letter's section. Only
 * the first character of s is read, so s must be non-empty; a section position of -1 leaves the
 * list where it is.
 */
package com.evberio.worker.worker.chat.activity;

import com.evberio.common.view.SideBar;

final class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {

    final ShareChoseActivity activity;

    SideBarLetterListener(ShareChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        if (activity.friendAdapter != null) {
            int position = activity.friendAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                activity.listView.setSelection(position);
            }
        }
    }
}
