/*
 * Row tap handler for ShareChoseActivity. When shareInfo exists, it builds a fresh preview from
 * the share's image URL, the first file type and the content, and marks the tapped user as
 * selected. It then shows a confirm dialog titled with the share title. Confirming goes to
 * ShareConfirmListener with the tapped position; dismissal and cancel go to DismissListener and
 * DialogActionListener.
 */
package com.evberio.worker.worker.chat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.commonzp.view.ImgTextDesView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareChoseActivity activity;

    ShareItemClickListener(ShareChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (null != activity.shareInfo) {
            activity.shareView = new ImgTextDesView(activity);
            activity.shareView.setData(activity.shareInfo.getImageUrl(), FileTypes.FILE_TYPES[0],
                    activity.shareInfo.getShareContent());
            long userId = activity.friendAdapter.getUser(position).userId;
            // The user is marked as selected on tap, before any confirmation.
            activity.friendAdapter.setSelectedUserId(userId);
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setCustomView(activity.shareView);
            dialog.setConfirmText(R.string.zp_sound_time_send);
            dialog.setTitle(activity.shareInfo.getShareTitle());
            dialog.setOnConfirmListener(new ShareConfirmListener(this, position));
            dialog.setOnDismissListener(new DismissListener(this));
            dialog.setCancelListener(new DialogActionListener(this));
            dialog.show();
        }
    }
}
