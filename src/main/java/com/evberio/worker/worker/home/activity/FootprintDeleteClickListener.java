/*
 * Click handler for the footprint delete button. It collects the job ids of the selected
 * footprints into the activity's selectedIds and into a comma-joined string. It then sends that
 * string to footprintService with a FootprintDeleteCallback, or shows a prompt toast when nothing
 * is selected.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

final class FootprintDeleteClickListener implements View.OnClickListener {

    final FootprintActivity activity;

    FootprintDeleteClickListener(FootprintActivity footprintactivity) {
        super();
        activity = footprintactivity;
    }

    @Override
    public final void onClick(View view) {

        FootprintActivity.trackEvent(activity, "足迹删除按钮");
        // Cleared on each click, so the callback only matches footprints chosen in this round.
        activity.selectedIds.clear();

        int i = 0;
        int j = 0;
        StringBuffer stringbuffer = new StringBuffer();

        // collect the job ids of all selected footprints
        for (i = 0; i < activity.footprints.size(); i++) {

            if (activity.footprints.get(i).isSelect()) {

                // Each id is followed by a comma, so ids 5 and 9 give "5,9,". The substring below
                // takes the whole string, trailing comma included.
                stringbuffer.append(new StringBuilder(String.valueOf(activity.footprints.get(i).getJobId())).append(",").toString());
                activity.selectedIds.add(Long.valueOf(activity.footprints.get(i).getJobId()));
                j++;
            }
        }

        if (j > 0) {

            DialogUtils.showLoading(activity, R.string.nearby_loading);
            activity.footprintService.deleteFootprints(stringbuffer.toString().substring(0, stringbuffer.toString().length()),
                                        new FootprintDeleteCallback(this, activity));
        } else {

            ToastUtils.showToast(activity, "请选择");
        }
    }
}
