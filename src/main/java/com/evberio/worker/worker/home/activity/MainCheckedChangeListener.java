package com.evberio.worker.worker.home.activity;

import android.widget.CompoundButton;

/**
 * Tracks the checked tab; the current tab is rechecked when it unchecks, after refreshTab runs for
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

            // selectedTab stays null while selectTab runs: a login-gated tab it unchecks then
            // falls through instead of being rechecked, and the previous tab stays current.
            CompoundButton previous = activity.selectedTab;
            activity.selectedTab = null;
            activity.selectTab(compoundbutton.getId());
            activity.selectedTab = compoundbutton.isChecked() ? compoundbutton : previous;
        } else if (!flag && activity.selectedTab == compoundbutton) {

            // the current tab was tapped again: keep it checked
            MainActivity.refreshTab(activity, compoundbutton.getId());
            compoundbutton.setChecked(true);
        }
    }
}
