/*
 * Logs a tracking event, then opens CategoryAskActivity when LoginSession.isAutoLogin is true, or
 * sends the user to login otherwise.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.ask.activity.CategoryAskActivity;

final class AskPostButtonListener implements View.OnClickListener {
    final  AskFragment fragment;
    AskPostButtonListener(AskFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TrackActivity.trackEvent(fragment.getActivity(),
                "发问");
        if (LoginSession.isAutoLogin(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(),
                    CategoryAskActivity.class);
            // Started through the fragment without a request code, so onActivityResult gets no
            // result from it.
            fragment.startActivity(intent);
        } else {
            LoginSession.goToLogin(fragment.getActivity());
        }
    }
}
