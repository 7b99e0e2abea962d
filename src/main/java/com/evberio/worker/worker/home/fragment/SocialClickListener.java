/*
 * Handles the social header buttons by view id. The filter button selects segment 0 only if that
 * tab's fragment has not been created yet, and the add button opens AddFriendActivity.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evberio.worker.R;
import com.evberio.worker.worker.home.activity.AddFriendActivity;

final class SocialClickListener implements View.OnClickListener {
    final SocialFragment fragment;

    SocialClickListener(SocialFragment socialfragment) {
        fragment = socialfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.social_filter:
                // Once the first tab fragment exists, a filter click does nothing here.
                if ((Fragment) fragment.fragments.get(0) == null) {
                    fragment.segmentView.setPosition(0);
                }
                break;
            case R.id.social_add:
                Intent intent = new Intent(fragment.getActivity(), AddFriendActivity.class);
                fragment.startActivity(intent);
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
