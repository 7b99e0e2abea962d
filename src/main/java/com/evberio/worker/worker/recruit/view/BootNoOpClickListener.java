/*
 * Empty click handler set on the guide overlay itself, so taps on the overlay are consumed and
 * never reach the views beneath it.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

final class BootNoOpClickListener implements View.OnClickListener {
    final JobDetailBootView bootView;

    BootNoOpClickListener(JobDetailBootView bootView){
        this.bootView = bootView;
    }

    @Override
    public final void onClick(View v) {
        // 消耗掉点击事件
    }
}
