/*
 * Handles a delete click for an AskDetailfragment by first recording a tracking event against the
 * fragment's activity and then calling the fragment's static showDeleteDialog.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;

final class AskDetailDeleteListener implements View.OnClickListener {
    final AskDetailfragment detailFragment;

    AskDetailDeleteListener(AskDetailfragment fragment) {
        detailFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TrackActivity.trackEvent(detailFragment.getActivity(),
                "问题删除");
        AskDetailfragment.showDeleteDialog(detailFragment);
    }
}
