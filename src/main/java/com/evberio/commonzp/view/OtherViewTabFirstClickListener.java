/*
 * Makes the first tab the highlighted one by giving it the blue button background with white text,
 * while the second and third tabs get the plain corner background with black text. It then stores
 * 1 in tabIndex, which the confirm and submit listeners later pass to the callback.
 */
package com.evberio.commonzp.view;

import android.graphics.Color;
import android.view.View;

import com.evberio.commonzp.R;

final class OtherViewTabFirstClickListener implements View.OnClickListener {
    final OtherView otherView;

    OtherViewTabFirstClickListener(OtherView view) {
        this.otherView = view;
    }

    @Override
    public final void onClick(View v) {
        otherView.firstTab.setBackgroundResource(R.drawable.zp_corner_blue_btn);
        otherView.firstTab.setTextColor(otherView.getResources().getColor(R.color.zp_white));
        otherView.secondTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.thirdTab.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        otherView.secondTab.setTextColor(Color.BLACK);
        otherView.thirdTab.setTextColor(Color.BLACK);
        otherView.tabIndex = 1;
    }
}
