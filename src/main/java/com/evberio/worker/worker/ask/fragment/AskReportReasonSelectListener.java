/*
 * When a report reason is picked, closes the reason dialog, shows a loading indicator and sends a
 * report for the current discussion; AskReportResultCallback hides the indicator and shows the
 * reply.
 */
package com.evberio.worker.worker.ask.fragment;

import android.app.AlertDialog;

import com.evberio.common.utils.DialogUtils;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.worker.ask.view.ResumeListDialog;

/**
 * 举报原因选中监听
 */
final class AskReportReasonSelectListener implements ResumeListDialog.ItemSelectListener {
    final AskDetailfragment fragment;

    AskReportReasonSelectListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onItemSelected(AlertDialog alertdialog, BaseData basedata) {
        alertdialog.dismiss();
        DialogUtils.showLoading(fragment.getActivity());
        // The reason is sent as the selected item's getName() value.
        fragment.askBiz.reportAsk(fragment.askInfo.getDiscussionId(), basedata.getName(),
                new AskReportResultCallback(this, fragment.getActivity()));
    }
}
