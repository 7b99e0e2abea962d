/*
 * Click handler for the exchange button that gates conversion on login and on the state set by
 * ConvertStatusCallback.
 */
package com.evberio.worker.worker.sign.activity;

import android.view.View;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.ui.LoginSession;

final class ExchangeClickListener implements View.OnClickListener {
    
    final CommodityDetailActivity activity;
    
    ExchangeClickListener(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!LoginSession.isAutoLogin(activity)) {
            LoginSession.goToLogin(activity);
        } else {
            // Conversion proceeds when allowed or when convertType is 0. Otherwise the stored
            // refusal message is toasted.
            if (activity.convertable || activity.convertType == 0) {
                activity.handleConvert();
            } else {
                ToastUtils.showToast(activity, activity.convertMsg);
            }
        }
    }
}
