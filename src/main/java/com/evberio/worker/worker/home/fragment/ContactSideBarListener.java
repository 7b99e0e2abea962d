/*
 * Jumps the contact list to the section for the letter touched on the side bar.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.view.SideBar;

final class ContactSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final ContactFragment fragment;

    ContactSideBarListener(ContactFragment contactfragment) {
        fragment = contactfragment;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // Touches before the adapter exists are ignored.
        if (fragment.contactAdapter != null) {
            // Only the first character is used, so s must be non-empty. A result of -1 leaves the
            // list where it is; a section at adapter position 5 selects list row 8.
            int i = fragment.contactAdapter.getPositionForSection(s.charAt(0));
            if (i != -1) {
                // skip the three fixed entries at the top of the list
                fragment.contactListView.setSelection(i + 3);
            }
        }
    }
}
