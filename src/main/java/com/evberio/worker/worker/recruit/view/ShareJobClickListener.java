/*
 * Builds an in-app share message for the current job, opens ShareChoseActivity with it, and then
 * records a tracking event. JobDetailActionbarView hands this listener to ShareManager together
 * with its custom logo.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Intent;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.worker.chat.activity.ShareChoseActivity;

import java.util.ArrayList;
import java.util.List;

final class ShareJobClickListener implements View.OnClickListener {

    final JobDetailActionbarView actionbarView;

    ShareJobClickListener(JobDetailActionbarView actionbarView){
        this.actionbarView = actionbarView;
    }

    @Override
    public final void onClick(View v) {
        ShareMessageInfo shareMessageInfo = new ShareMessageInfo();
        shareMessageInfo.setType(ChatMessageBean.MessageType.shareJob.getValue());
        // Needs jobInfo and both of its image lists to be non-null. In the flow shown here, the
        // share panel opens only after ShareClickListener has checked jobInfo.
        shareMessageInfo.setShareId(String.valueOf(this.actionbarView.jobInfo.getJobId()));
        shareMessageInfo.setShareTitle(this.actionbarView.jobInfo.getJobName());

        // Job images come before company images, so the thumbnail is the first job image, or the
        // first company image when the job has none. With no images at all, no URL is set.
        List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
        imageInfos.addAll(this.actionbarView.jobInfo.getJobImageList());
        imageInfos.addAll(this.actionbarView.jobInfo.getComImageList());
        if (!imageInfos.isEmpty()) {
            shareMessageInfo.setImageUrl(imageInfos.get(0).getHeadThumbUrl());
        }

        shareMessageInfo.setShareContent(this.actionbarView.jobInfo.getJobDes());
        Intent intent = new Intent(this.actionbarView.getContext(), ShareChoseActivity.class);
        intent.putExtra("EXTRA_SHARE_MESSAGE", shareMessageInfo);
        this.actionbarView.getContext().startActivity(intent);

        TrackActivity.trackEvent(this.actionbarView.getContext(), "职位近多多分享");
    }
}
