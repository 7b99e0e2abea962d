/*
 * Copies MessageFragment's contact count onto MainActivity's message badge, showing the count as
 * its text or hiding the badge.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.worker.worker.home.fragment.MessageFragment;

final class MainMessageCountListener implements MessageFragment.ContactCountListener {

    final MainActivity activity;

    MainMessageCountListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public final void onCountChanged(int i) {

        // Zero or negative counts hide the badge.
        if (i > 0) {

            activity.messageBadge.show();

            // Counts above 99 are capped in the label: 150 shows "99+", while 99 shows "99".
            if (i > 99)
                activity.messageBadge.setText("99+");
            else
                activity.messageBadge.setText(String.valueOf(i));
        } else {

            activity.messageBadge.hide();
        }
    }
}
