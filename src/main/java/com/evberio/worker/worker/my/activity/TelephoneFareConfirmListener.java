/*
 * Confirm action of a ConfirmDialog on TelephoneFareActivity: it shows a loading dialog that
 * cannot be cancelled, then calls loadHistory; the dialog is not dismissed here.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ConfirmDialog;

final class TelephoneFareConfirmListener implements ConfirmDialog.ConfirmDialogListener
{
    final TelephoneFareActivity activity;

    TelephoneFareConfirmListener(TelephoneFareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(ConfirmDialog dialog)
    {
    	DialogUtils.showLoading(activity);
    	DialogUtils.setLoadingCancelable(false);
    	activity.loadHistory();
    }
}
