/*
 * Handles the send button of the send-position screen. It hides the keyboard and picks an address.
 * It then returns the stored coordinates and that address as the activity result and closes the
 * screen; if no address is known it only shows a toast.
 */
package com.evberio.communication.communication.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.R;

/**
 * Returns the place (extras latitude, longitude, address) to the screen that asked for it.
 */
final class RightClickListener implements View.OnClickListener {
    final SendPositionAcitivity activity;

    RightClickListener(SendPositionAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SendPositionAcitivity.hideSoftInput(activity, v);
        String typed = activity.searchInput.getText().toString().trim();
        // Typed text wins over the located address. A box holding only spaces trims to empty, so
        // the address stored by the last successful locate is used instead.
        String address = StringUtils2.isEmpty(typed) ? activity.address : typed;
        // With no typed and no located address, the screen stays open and no result is set.
        if (StringUtils2.isEmpty(address)) {
            ToastUtils.showToast(activity, R.string.commu_position_locate_failed);
            return;
        }
        SendPositionAcitivity.trackEvent(activity, "position_send");
        Intent data = new Intent();
        // The coordinates are the activity fields as they stand; typing an address does not change
        // them.
        data.putExtra("latitude", activity.latitude);
        data.putExtra("longitude", activity.longitude);
        data.putExtra("address", address);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
