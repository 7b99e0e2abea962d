/*
 * Switches the social tabs in a single fragment transaction. The selected tab fragment is shown or
 * added to social_tab_content, every other created tab is hidden, and the filter button shows only
 * on tab 0. The selected index is stored in the fragment's unreadTotal, which the hide loop and
 * the button check then read.
 */
package com.evberio.worker.worker.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.evberio.common.view.SegmentView;
import com.evberio.worker.R;

final class SocialSegmentListener implements SegmentView.OnSegmentSelectedListener {
    final SocialFragment fragment;

    SocialSegmentListener(SocialFragment socialfragment) {
        fragment = socialfragment;
    }

    @Override
    public final void onSegmentSelected(int i) {
        FragmentTransaction fragmenttransaction = fragment.getFragmentManager().beginTransaction();
        Fragment fragment1 = (Fragment) fragment.fragments.get(i);
        fragment.unreadTotal = i;
        Object obj = fragment1;
        Bundle bundle;
        // tab fragments are created on first selection
        if (fragment1 == null) {
            if (i == 0) {
                // Tab 0 gets the fragment's longitude and latitude as arguments; tab 1 gets the
                // current new-friend count.
                fragment1 = new PeopleNearByFragment();
                bundle = new Bundle();
                bundle.putFloat("longitude", fragment.longitude);
                bundle.putFloat("latitude", fragment.latitude);
                fragment1.setArguments(bundle);
            } else if (i == 1) {
                fragment1 = new ContactFragment();
                bundle = new Bundle();
                bundle.putInt("newfriends", fragment.friendCounter.count());
                fragment1.setArguments(bundle);
            }
            fragment.fragments.put(i, fragment1);
            obj = fragment1;
        }
        // A fragment that is already added is only shown, so its state survives tab switches.
        if (((Fragment) (obj)).isAdded()) {
            fragmenttransaction.show(((Fragment) (obj)));
        } else {
            fragmenttransaction.add(R.id.social_tab_content, ((Fragment) (obj)));
        }
        i = 0;
        // The loop walks indexes 0 to size minus 1 and treats fragments as keyed by tab index.
        // With tabs 0 and 1 created and tab 1 selected, only tab 0 is hidden.
        while (i < fragment.fragments.size()) {
            if (i != fragment.unreadTotal && fragment.fragments.get(i) != null) {
                fragmenttransaction.hide((Fragment) fragment.fragments.get(i));
            }
            i++;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        fragment.filterButton.setVisibility(fragment.unreadTotal != 0 ? 8 : 0);
        fragmenttransaction.commit();
    }
}
