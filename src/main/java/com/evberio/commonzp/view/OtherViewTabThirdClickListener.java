/*
 * Highlights the third tab with the blue background and white text and returns the first two tabs
 * to the plain background with black text. It stores 0 in tabIndex, so the values reported for the
 * first, second and third tabs are 1, 2 and 0.
 */
package com.evberio.commonzp.view;

import android.graphics.Color;
import android.view.View;

import com.evberio.commonzp.R;

final class OtherViewTabThirdClickListener implements View.OnClickListener {
    final OtherView otherView;

    OtherViewTabThirdClickListener(OtherView view) {
        this.otherView = view;
    }

    @Override
    public final void onClick(View v) {
        otherView.firstTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.secondTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.thirdTab.setBackgroundResource(R.drawable.zp_corner_blue_btn);
        otherView.thirdTab.setTextColor(otherView.getResources().getColor(R.color.zp_white));
        otherView.firstTab.setTextColor(Color.BLACK);
        otherView.secondTab.setTextColor(Color.BLACK);
        otherView.tabIndex = 0;
    }
}
