/*
 * ConfirmDialog listener for TelephoneFareActivity that only dismisses the dialog it receives; the
 * stored activity is not used.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.common.view.ConfirmDialog;

final class TelephoneFareDismissListener implements ConfirmDialog.ConfirmDialogListener
{
    final TelephoneFareActivity activity;

    TelephoneFareDismissListener(TelephoneFareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(ConfirmDialog dialog)
    {
        dialog.dismiss();
    }
}
