/*
 * Confirm handler for a ConfirmDialog that calls the fragment's static openSign first and then
 * dismisses the clicked dialog, so the dialog closes only after openSign returns.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.view.ConfirmDialog;

final class CenterDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final CenterFragment fragment;

    CenterDialogListener(CenterFragment centerfragment) {
        fragment = centerfragment;
    }

    @Override
    public final void onClick(ConfirmDialog confirmdialog) {
        CenterFragment.openSign(fragment);
        confirmdialog.dismiss();
    }
}
