/*
 * Opens PersonalInfoActivity when the contacts block inside the contact header is tapped.
 */
package com.evberio.worker.worker.home.view;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.my.activity.PersonalInfoActivity;

final class PersonalInfoClickListener implements View.OnClickListener {
    final ContactHeaderView headerView;

    PersonalInfoClickListener(ContactHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        // The intent is started from the header view's context, not from a fragment or an activity
        // reference.
        headerView.getContext().startActivity((new Intent(headerView.getContext(), PersonalInfoActivity.class)));
    }
}
