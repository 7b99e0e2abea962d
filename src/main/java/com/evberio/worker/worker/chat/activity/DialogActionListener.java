/*
 * Confirm-dialog click handler that clears the friend adapter's single selection by setting its
 * selected user id back to -1.
 */
package com.evberio.worker.worker.chat.activity;

import com.evberio.common.view.ConfirmDialog;

final class DialogActionListener implements ConfirmDialog.ConfirmDialogListener {


    DialogActionListener(ShareItemClickListener shareItemClick){
        host=shareItemClick;
    }
    final ShareItemClickListener host;
    @Override
    public final void onClick(ConfirmDialog cd) {
        host.activity.friendAdapter.setSelectedUserId(-1l);
    }
}
