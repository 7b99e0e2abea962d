/*
 * Handles the mission list reply. On success it shows the list, loads the header image from the
 * description URL and appends the returned missions to the activity's list before notifying the
 * adapter. Failures are toasted, and loading always closes.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.MissionInfo;
import com.evberio.worker.entity.net.MissionInfo.Mission;

import java.util.List;

final class MissionListCallback extends ResponseHandler {

    final MissionActivity activity;

    MissionListCallback(MissionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        MissionInfo info = (MissionInfo) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            if (info != null) {
                activity.listView.setVisibility(View.VISIBLE);
                // The header image loads before the empty-list check, so it appears even when no
                // missions come back.
                activity.loadHeaderImage(info.getDescriptionUrl());

                List<Mission> mission = info.getMission();
                // A null or empty list returns early, leaving the existing rows and skipping the
                // adapter refresh.
                if (mission == null || mission.size() <= 0) return;
                // Missions are appended and never cleared, so each call adds to what is already
                // shown.
                activity.missions.addAll(info.getMission());
                activity.adapter.notifyDataSetChanged();
            }

        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
