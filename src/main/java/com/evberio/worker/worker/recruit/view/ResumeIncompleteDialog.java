/*
 * Confirm dialog telling the user the resume is incomplete. Its confirm button leads to the resume
 * page, and its cancel button just closes it.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.os.Bundle;

import com.evberio.common.view.ConfirmDialog;

public final class ResumeIncompleteDialog extends ConfirmDialog {

    private String incompleteTip;
    private String completeResumeText;

    public ResumeIncompleteDialog(Context context) {
        super(context);
        incompleteTip = "您还没有完善简历";
        completeResumeText = "去完善简历";
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside taps are disabled, so the user must choose one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        confirmListener = new ResumeDialogConfirmListener(this);
        cancelListener = new ResumeDialogCancelListener(this);
    }

    @Override
    public final void show() {
        // The message and button text are set on every show, before super.show displays the
        // dialog.
        setMessage(incompleteTip);// 内容初始化
        setConfirmText(completeResumeText);
        super.show();
    }
}
