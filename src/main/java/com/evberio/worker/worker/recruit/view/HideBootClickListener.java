/*
 * Hides the guide overlay with GONE when its confirm image is tapped, so the overlay takes no
 * space and no touches afterwards.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

final class HideBootClickListener implements View.OnClickListener {
    final JobDetailBootView bootView;

    HideBootClickListener(JobDetailBootView bootView){
        this.bootView = bootView;
    }

    @Override
    public final void onClick(View v) {
        this.bootView.setVisibility(View.GONE);
    }
}
