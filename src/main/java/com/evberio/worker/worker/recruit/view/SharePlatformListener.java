/*
 * Reports completed third-party shares to the server through jobBiz.addShare, using the current
 * job's id.
 */
package com.evberio.worker.worker.recruit.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evberio.worker.common.app.ShareManager;

final class SharePlatformListener implements ShareManager.ShareResultListener {
    final JobDetailActionbarView actionbarView;

    SharePlatformListener(JobDetailActionbarView actionbarView){
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onShareComplete(Platform platform) {
        // Only QZone (code 1) and WechatMoments (code 2) are reported; a completion on any other
        // platform sends nothing.
        if (QZone.NAME.equals(platform.getName())) {
            this.actionbarView.jobBiz.addShare(this.actionbarView.jobInfo.getJobId(), 1);
        }
        if (WechatMoments.NAME.equals(platform.getName())) {
            this.actionbarView.jobBiz.addShare(this.actionbarView.jobInfo.getJobId(), 2);
        }
    }
}
