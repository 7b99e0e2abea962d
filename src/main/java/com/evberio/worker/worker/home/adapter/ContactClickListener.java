/*
 * Handles a click on a contact row and then always passes the position to the adapter's item
 * listener. Before that, for positions 3 and up whose contact has a read flag of 0, it hides the
 * row's unread dot and records the contact's userId as read in the adapter's read store.
 */
package com.evberio.worker.worker.home.adapter;

import android.view.View;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.table.WorkerUserBean;

final class ContactClickListener implements View.OnClickListener {
    private final int position;
    private final ViewHolder helper;
    final ContactAdapter owner;

    ContactClickListener(ContactAdapter owner1, int position, ViewHolder helper) {
        super();
        this.owner = owner1;
        this.position = position;
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        // Rows 0 to 2 never go through the read check, so their dot and read state stay unchanged
        // on click.
        if (position >= 3){
            WorkerUserBean contact = owner.getContact(position);
            if (contact.read == 0) {	// 设置为已读
                View unread = helper.getView(R.id.contact_friend_point);
                unread.setVisibility(View.GONE);
                // The dot is hidden at once on the bound row, while the store records the read
                // state for later binds of this contact.
                owner.readStore.markRead(contact.userId);
            }
        }
        owner.listener.onItemClick(position);
    }
}
