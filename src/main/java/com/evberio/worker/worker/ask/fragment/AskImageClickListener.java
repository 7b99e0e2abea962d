/*
 * Opens the image browser on the full-size URL of the first image attached to the question
 * (AskInfo) rather than to a reply.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.View;

import com.evberio.worker.entity.net.AskImgInfo;
import com.evberio.worker.entity.net.AskInfo;

/**
 * 图片点击
 */
final class AskImageClickListener implements View.OnClickListener {
    final AskDetailfragment fragment;
    private final AskInfo info;

    AskImageClickListener(AskDetailfragment askdetailfragment, AskInfo askinfo) {
        super();
        fragment = askdetailfragment;
        info = askinfo;
    }

    @Override
    public final void onClick(View view) {
        // The image list must hold at least one entry; only the first is shown.
        AskDetailfragment.openImageBrowser(fragment, ((AskImgInfo) info.getImageList()
                .get(0)).getImgUrl());
    }
}
