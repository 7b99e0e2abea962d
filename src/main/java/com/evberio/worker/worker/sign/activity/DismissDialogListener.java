/*
 * Confirm-dialog button listener whose click only dismisses the dialog it was given.
 */
package com.evberio.worker.worker.sign.activity;

import com.evberio.common.view.ConfirmDialog2;
import com.evberio.common.view.ConfirmDialog2.ConfirmDialog2Listener;

final class DismissDialogListener implements ConfirmDialog2Listener {
    
    final CommodityDetailActivity activity;
    
    DismissDialogListener(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ConfirmDialog2 dialog) {
        dialog.dismiss();
    }
}
