/*
 * Toggles FootprintActivity between normal browsing and edit mode, with normalMode recording which
 * one is current. Entering edit mode shows the delete button, flags each footprint for deletion,
 * swaps the action bar text, and turns off pull-to-refresh and further paging. Leaving edit mode
 * reverses each of these and also clears each item's selection.
 */
package com.evberio.worker.worker.home.activity;

import android.view.View;

import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.JobCollectionInfo;

final class FootprintEditClickListener implements View.OnClickListener {

    final FootprintActivity activity;

    FootprintEditClickListener(FootprintActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        if (activity.normalMode) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            // All flags are set first, so the single notifyDataSetChanged after the loop redraws
            // every row at once.
            for (int i = 0; i < activity.footprints.size(); i++) {
                ((JobCollectionInfo) activity.footprints.get(i)).setDel(true);
            }
            activity.adapter.notifyDataSetChanged();
            activity.normalMode = false;
            FootprintActivity.trackEvent(activity, "足迹编辑按钮");
            activity.actionbar.setRightText("取消");
            activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            activity.hasMorePages = false;
            activity.deleteButton.setTextColor(activity.getResources().getColor(R.color.company_address_bg));
        } else {
            activity.deleteButton.setVisibility(View.GONE);
            // Selections are cleared too, so items picked before cancelling are not still selected
            // on the next edit.
            for (int i = 0; i < activity.footprints.size(); i++) {
                ((JobCollectionInfo) activity.footprints.get(i)).setDel(false);
                ((JobCollectionInfo) activity.footprints.get(i)).setSelect(false);
            }
            activity.actionbar.setRightText("编辑");
            activity.adapter.notifyDataSetChanged();
            activity.normalMode = true;
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            activity.hasMorePages = true;
        }
    }
}
