/*
 * Handles the result of a location lookup for the send-position screen. On success it stores
 * latitude, longitude and address in that activity's fields, which the send button later reads. On
 * failure it only shows a toast and keeps any earlier values.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.map.activity.LocateActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.R;

/**
 * Takes the located position as the place to send and shows its address in the search box.
 */
final class LocateListener implements LocateActivity.OnLocateListener {
    final SendPositionAcitivity activity;

    LocateListener(SendPositionAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocated(boolean success, double latitude, double longitude, String address) {
        if (!success) {
            ToastUtils.showToast(activity, R.string.commu_position_locate_failed);
            return;
        }
        activity.latitude = latitude;
        activity.longitude = longitude;
        activity.address = address;
        // The address goes into the box only when the box is empty, so text the user has already
        // typed is never overwritten.
        if (activity.searchInput.getText().length() == 0) {
            activity.searchInput.setText(address);
        }
    }
}
