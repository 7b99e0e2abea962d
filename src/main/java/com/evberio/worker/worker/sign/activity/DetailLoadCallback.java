/*
 * Handles the commodity detail load. It closes the loading dialog, reveals the detail layout on
 * success and passes a non-null CommodityDetailInfo to showCommodityDetail. On failure it toasts
 * the server message.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CommodityDetailInfo;

final class DetailLoadCallback extends ResponseHandler {

    final CommodityDetailActivity activity;
    
    DetailLoadCallback(CommodityDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        CommodityDetailInfo info = (CommodityDetailInfo) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            // The layout becomes visible on any success, even when data is null and no detail is
            // filled in.
            activity.layout.setVisibility(View.VISIBLE);
            if (info != null) {
                activity.showCommodityDetail(info);
            }
            
        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
