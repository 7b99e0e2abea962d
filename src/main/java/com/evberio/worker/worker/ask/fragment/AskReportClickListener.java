/*
 * Logs a report tracking event, then opens the fragment's report dialog through its static helper.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;

/**
 * 问题举报
 */
final class AskReportClickListener implements View.OnClickListener {
    final AskDetailfragment fragment;

    AskReportClickListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        // Logged before the dialog opens, so reports that are later cancelled are counted too.
        TrackActivity.trackEvent(fragment.getActivity(), "问题举报");
        AskDetailfragment.showReportDialog(fragment);
    }
}
