/*
 * Click listener bound to the ratings activity whose onClick body is empty, so a click changes no
 * state.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

final class CompanyDianPinClickListener implements View.OnClickListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinClickListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
