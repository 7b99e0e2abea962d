/*
 * Opens the image browser on the full-size URL of the first image attached to one reply row.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.View;

import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.AskImgInfo;

/**
 * 详情图片点击
 */
final class AskDetailImageClickListener implements View.OnClickListener {
    final AskDetailfragment.AskDetailAdapter holder;
    private final AskDetailInfo info;

    AskDetailImageClickListener(
            AskDetailfragment.AskDetailAdapter askdetailadapter,
            AskDetailInfo askdetailinfo) {
        super();
        holder = askdetailadapter;
        info = askdetailinfo;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 is read, so a reply with several images shows just its first; the list
        // needs at least one entry or get(0) throws.
        AskDetailfragment.openImageBrowser(holder.fragment, ((AskImgInfo) info
                .getImageList().get(0)).getImgUrl());
    }
}
