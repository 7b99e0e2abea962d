/*
 * Click handler on the ratings screen that opens the comment-add screen for that screen's company.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;

final class CompanyDianPinAddCommentListener implements View.OnClickListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinAddCommentListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CommentAddActivity.class);
        // CommentSubmitCallback sends this same "companyId" key back to the ratings screen after a
        // comment is saved.
        intent.putExtra("companyId", activity.companyId);
        activity.startActivity(intent);
    }
}
