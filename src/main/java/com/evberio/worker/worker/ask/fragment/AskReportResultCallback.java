/*
 * Finishes a report request by dismissing the loading indicator and showing the server message;
 * the result code is not checked.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 举报结果回调
 */
final class AskReportResultCallback extends ResponseHandler {
    final AskReportReasonSelectListener owner;

    AskReportResultCallback(
            AskReportReasonSelectListener askreportreasonselectlistener,
            Context activity) {
        super(activity);
        owner = askreportreasonselectlistener;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        DialogUtils.dismissLoading();
        // The same toast covers success and failure, so s1 is shown in both cases.
        ToastUtils.showToast(owner.fragment.getActivity(), s1);
    }
}
