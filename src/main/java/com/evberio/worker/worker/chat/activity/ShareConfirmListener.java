/*
 * Confirm handler for the share dialog. It copies the description text from shareView into
 * shareInfo as the share words. It then opens a one-to-one ChatActivity with the user at the
 * tapped position, attaching the share message, and finishes the chooser. The position is fixed
 * when ShareItemClickListener creates this listener.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Intent;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.common.app.AppConfig;

final class ShareConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    
    final ShareItemClickListener parent;

    private final int position;
    
    ShareConfirmListener(ShareItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }
    
    @Override
    public final void onClick(ConfirmDialog dialog) {
        String shareMsg = parent.activity.shareView.getDesText();
        parent.activity.shareInfo.setShareWords(shareMsg);
        Intent intent = new Intent(parent.activity, ChatActivity.class);
        intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
        intent.putExtra("EXTRA_CHATOBJID", String.valueOf(parent.activity.friendAdapter.getUser(position).userId));
        intent.putExtra("EXTRA_CHATTYPE", 0);
        intent.putExtra("EXTRA_SHARE_MESSAGE", parent.activity.shareInfo);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}
