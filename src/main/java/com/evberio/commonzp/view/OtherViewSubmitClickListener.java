/*
 * Clicking submit reports the view's selectedValue and tabIndex to the callback, if one is set, in
 * the same way as the confirm listener, so both buttons give the receiver identical values.
 */
package com.evberio.commonzp.view;

import android.view.View;

final class OtherViewSubmitClickListener implements View.OnClickListener {
    final OtherView otherView;

    OtherViewSubmitClickListener(OtherView view) {
        this.otherView = view;
    }

    @Override
    public final void onClick(View v) {
        if (otherView.callback != null) {
            OtherView.OtherViewCallback otherViewCallback = otherView.callback;
            int i = otherView.selectedValue;
            int i2 = otherView.tabIndex;
            otherViewCallback.onOtherSelected(i, i2);
        }
    }
}
