/*
 * Comment button handler on the ratings screen. It records a tracking event for the click, then
 * opens the comment-add screen with the company id, just as the add-comment listener does.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;

final class CompanyDianPinCommentListener implements View.OnClickListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinCommentListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tracking call comes first so the event is logged even though startActivity then
        // moves to the new screen.
        TrackActivity.trackEvent(activity, "公司点评页点评");

        Intent intent = new Intent(activity, CommentAddActivity.class);
        intent.putExtra("companyId", activity.companyId);
        activity.startActivity(intent);
    }
}
