/*
 * Validates the account number typed into a confirm dialog before starting the request.
 */
package com.evberio.worker.worker.sign.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.common.view.ConfirmDialog2.ConfirmDialog2Listener;
import com.evberio.worker.R;

final class QqInputConfirmListener implements ConfirmDialog2Listener {
    
    final CommodityDetailActivity activity;
    
    private final EditText input;
    
    QqInputConfirmListener(CommodityDetailActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(ConfirmDialog2 dialog) {
        String qq = input.getText().toString().trim();
        // Input is trimmed first, and anything shorter than five characters is rejected. For
        // example, " 1234 " becomes "1234" and is refused. The dialog stays open so the user can
        // correct it.
        if (TextUtils.isEmpty(qq) || qq.length() < 5) {
            ToastUtils.showToast(activity, activity.getString(R.string.commodity_dialog_qq));
            return;
        }
        // The dialog closes only after validation passes, then requestByAccount runs with the
        // trimmed value.
        dialog.dismiss();
        activity.requestByAccount(qq);
    }
}
