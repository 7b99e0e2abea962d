/*
 * Opens the position screen for a result and, when that result comes back, passes its latitude,
 * longitude and address extras to the callback set with setCallback.
 */
package com.evberio.communication.common.marketapplition;

import android.app.Activity;
import android.content.Intent;

import com.evberio.communication.communication.activity.SendPositionAcitivity;

/**
 * The position app: lets the user pick a place on the map and hands it to the callback.
 */
public class AppMapTask extends ApplicationTask {

    public static final int REQUEST_CODE = 1001;

    public interface MapCallback {
        void onPositionPicked(double latitude, double longitude, String address);
    }

    private MapCallback callback;

    public void setCallback(MapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SendPositionAcitivity.class), REQUEST_CODE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // With another request code the result is not this task's, and false keeps this task
        // waiting as the activity's running task.
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // A cancelled pick, a missing intent or an unset callback still consumes the result and
        // returns true; missing coordinates read as 0.
        if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
            callback.onPositionPicked(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                    data.getStringExtra("address"));
        }
        return true;
    }
}
