/*
 * Handles the server's reply to a footprint delete request started by
 * FootprintDeleteClickListener, and reaches the activity through that listener. On code 1 it plays
 * a sound and shows a toast. It then removes footprints whose job id is in the activity's
 * selectedIds, clears the del flag on the footprints that remain, returns the screen to normal
 * mode and calls refresh. Any other code only shows the server message in a toast.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

final class FootprintDeleteCallback extends ResponseHandler {

    FootprintDeleteCallback(FootprintDeleteClickListener footprintdeletelistener, Context context) {
        super(context);
        deleteClickListener = footprintdeletelistener;
    }

    @Override
    public final void onResult(int code, String msg, String message, Object data) {

        // Dismissed before the code check, so the loading dialog closes whether the delete
        // succeeded or failed.
        DialogUtils.dismissLoading();

        if (code == 1) {

            SoundPlayer.getInstance(deleteClickListener.activity).play(R.raw.recycle);
            ToastUtils.showToast(deleteClickListener.activity, "删除成功");

            // drop the deleted footprints from the list
            int k;
            for (int i = 0; i < deleteClickListener.activity.selectedIds.size(); i++) {

                for (k = 0; k < deleteClickListener.activity.footprints.size(); k++) {

                    // longValue() makes one side of the comparison primitive, so the job ids are
                    // compared by value.
                    if (deleteClickListener.activity.footprints.get(k).getJobId() == deleteClickListener.activity.selectedIds.get(i).longValue()) {

                        deleteClickListener.activity.footprints.remove(k);
                    }
                }
            }

            deleteClickListener.activity.deleteButton.setVisibility(View.GONE);

            for (k = 0; k < deleteClickListener.activity.footprints.size(); k++) {

                deleteClickListener.activity.footprints.get(k).setDel(false);
            }

            deleteClickListener.activity.adapter.notifyDataSetChanged();
            deleteClickListener.activity.normalMode = true;

            deleteClickListener.activity.actionbar.setRightText("编辑");
            deleteClickListener.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);

            // hasMorePages is set to true before refresh() so the last-item listener can load
            // further pages again.
            deleteClickListener.activity.hasMorePages = true;
            deleteClickListener.activity.refresh();
        } else {

            ToastUtils.showToast(deleteClickListener.activity, message);
        }
    }

    final FootprintDeleteClickListener deleteClickListener;
}
