/*
 * Watches HelpToFindActivity's description field. After each change it calls updateSubmitState
 * when an existing intention's text differs from its saved text. It also shows a notice toast once
 * the text reaches 100 characters.
 */
package com.evberio.worker.worker.home.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

final class HelpToFindTextWatcher implements TextWatcher {

    final HelpToFindActivity activity;

    HelpToFindTextWatcher(HelpToFindActivity helptofindactivity) {
        super();
        activity = helptofindactivity;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // only an existing intention is compared against its saved text
        if (activity.intentionId != -1L) {

            // When no text is saved, any non-empty description counts as a change. Clearing the
            // field again does not call updateSubmitState.
            if (StringUtils2.isEmpty(activity.jobWantedInfo.getIntentionOther())) {

                if (!StringUtils2.isEmpty((new StringBuilder()).append(activity.descriptionEdit.getText()).toString()))
                    activity.updateSubmitState();
            } else if (!(new StringBuilder()).append(activity.descriptionEdit.getText()).toString()
                       .equals(activity.jobWantedInfo.getIntentionOther())) {
                activity.updateSubmitState();
            }
        }

        // The toast appears on every change while the length is 100 or more. For example, typing
        // the 100th character shows it, and so does deleting from 101 back down to 100.
        if (activity.descriptionEdit.getText().length() >= 100) {
            ToastUtils.showToast(activity, R.string.num_notice);
        }
    }
}
