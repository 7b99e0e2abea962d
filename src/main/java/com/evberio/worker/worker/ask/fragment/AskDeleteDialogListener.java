/*
 * Handles confirmation of the delete dialog: it shows a loading indicator, then asks the
 * fragment's askBiz to delete the current discussion and hands the outcome to
 * AskDeleteResultCallback.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ConfirmDialog;

/**
 * 删除问题对话框响应事件
 */
final class AskDeleteDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final AskDetailfragment fragment;

    AskDeleteDialogListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onClick(ConfirmDialog confirmdialog) {
        // The indicator stays up until AskDeleteResultCallback dismisses it.
        DialogUtils.showLoading(fragment.getActivity());
        fragment.askBiz.deleteAsk(
                fragment.askInfo.getDiscussionId(),
                new AskDeleteResultCallback(this, fragment.getActivity()));
    }
}
