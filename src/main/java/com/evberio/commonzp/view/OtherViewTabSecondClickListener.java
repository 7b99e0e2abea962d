/*
 * Makes the second tab the highlighted one with the blue background and white text, and returns
 * the first and third tabs to the plain corner background with black text. It then stores 2 in
 * tabIndex for the confirm and submit listeners to report.
 */
package com.evberio.commonzp.view;

import android.graphics.Color;
import android.view.View;

import com.evberio.commonzp.R;

final class OtherViewTabSecondClickListener implements View.OnClickListener {
    final OtherView otherView;

    OtherViewTabSecondClickListener(OtherView view) {
        this.otherView = view;
    }

    @Override
    public final void onClick(View v) {
        otherView.secondTab.setBackgroundResource(R.drawable.zp_corner_blue_btn);
        otherView.secondTab.setTextColor(otherView.getResources().getColor(R.color.zp_white));
        otherView.firstTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.thirdTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.thirdTab.setTextColor(Color.BLACK);
        otherView.firstTab.setTextColor(Color.BLACK);
        otherView.tabIndex = 2;
    }
}
