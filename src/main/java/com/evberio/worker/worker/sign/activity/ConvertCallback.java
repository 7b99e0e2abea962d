/*
 * Handles the reply to a commodity convert request. It closes the loading dialog first, then
 * branches on the result. On success with a non-null map it stores the server message on the
 * activity and opens the convert dialog. Any other outcome shows the message as a toast.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

final class ConvertCallback extends ResponseHandler {

    final CommodityDetailActivity activity;

    ConvertCallback(CommodityDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        // The map's entries are never read here; only its null check chooses between the dialog
        // and the toast.
        Map<String, String> map = (Map<String, String>) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            if (map != null) {
                activity.convertMsg = resultMsg;
                // Type 3 is not 0, so while convertable is false, ExchangeClickListener shows this
                // message instead of converting.
                activity.convertType = 3;
                // Labels come from string resources; the dialog body is the message just stored in
                // convertMsg.
                String sure = activity.getString(R.string.commodity_dialog_convert);
                String cancel = activity.getString(R.string.commodity_dialog_cancel);
                activity.showConvertDialog(activity.convertMsg, sure, cancel);
            } else {
                ToastUtils.showToast(activity, resultMsg);
            }
        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
