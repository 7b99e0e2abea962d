package com.evberio.worker.worker.home.activity;

import android.widget.CompoundButton;

/**
 * Tracks the checked tab; the current tab is rechecked when it unchecks, after uncheckTab runs for
 * its id.
 */
final class MainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    MainCheckedChangeListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {

        if (flag) {

            activity.selectedTab = compoundbutton;
            activity.selectTab(compoundbutton.getId());
        } else if (!flag && activity.selectedTab == compoundbutton) {

            // the current tab was tapped again: keep it checked
            MainActivity.uncheckTab(activity, compoundbutton.getId());
            compoundbutton.setChecked(true);
        }
    }
}
