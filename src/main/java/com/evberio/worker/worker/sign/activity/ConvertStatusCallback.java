/*
 * Handles the reply that checks whether a commodity can be converted and updates
 * CommodityDetailActivity's convertable, convertMsg and convertType. On success it also refreshes
 * the converted count, caches the total points in LoginSession and marks the activity result OK.
 * On failure it maps known error codes to convertType values. ExchangeClickListener later reads
 * these values.
 */
package com.evberio.worker.worker.sign.activity;

import android.app.Activity;
import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CommodityDetailInfo;

final class ConvertStatusCallback extends ResponseHandler {

    final CommodityDetailActivity activity;

    ConvertStatusCallback(CommodityDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        CommodityDetailInfo info = (CommodityDetailInfo) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            if (info != null) {
                // convertMsg and convertType are overwritten only when conversion is refused; when
                // convertable is true, ExchangeClickListener never reads them.
                activity.convertable = info.isConvertible();
                if (!activity.convertable) {
                    activity.convertMsg = info.getConvertMsg();
                    activity.convertType = info.getConvertType();
                }
                activity.numberText.setText(String.format(activity.getString(R.string.commodity_detail_number_str), info.getConvertedNum()));
                LoginSession.saveValue(activity, "totalPoint", info.getTotalPoint());
                // RESULT_OK tells the launching screen that the point total may have changed.
                activity.setResult(Activity.RESULT_OK);
            }
        } else {
            // Code 20064 sets type 0, which lets ExchangeClickListener call handleConvert even
            // though convertable stays false. Codes 20067 and 20065 store types 6 and 5, and any
            // other code leaves the fields as they were.
            if ("20064".equals(resultCode)) {
                activity.convertType = 0;
                activity.convertMsg = resultMsg;
                String sure = activity.getString(R.string.commodity_dialog_point);
                String cancel = activity.getString(R.string.commodity_dialog_know);
                activity.showConvertDialog(resultMsg, sure, cancel);
            } else if ("20067".equals(resultCode)) {
                activity.convertType = 6;
                activity.convertMsg = resultMsg;
            } else if ("20065".equals(resultCode)) {
                activity.convertType = 5;
                activity.convertMsg = resultMsg;
            }
        }
        // Runs on every path, success or failure, so the button is re-enabled and resultMsg is
        // toasted each time.
        activity.convertButton.setClickable(true);
        ToastUtils.showToast(activity, resultMsg);
    }
}
