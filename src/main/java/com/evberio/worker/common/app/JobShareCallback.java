/*
 * Customises a job share for each platform, and every branch uses the given job URL unchanged as
 * its link. QQ, QQ Zone, WeChat, SMS and WeChat Moments each set their own title and text strings,
 * choose a hosted image and log a tracking event. The parameters of any other platform are not
 * touched.
 */
package com.evberio.worker.common.app;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.R;

/**
 * 职位分享回调
 * 
 */
public final class JobShareCallback implements ShareContentCustomizeCallback {

    private String shareUrl;
    
    private Context context;

    public JobShareCallback(String shareUrl, Context context) {
    	this.context = context;
        this.shareUrl = shareUrl;

    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
    	//QQ
    	if (platform.getName().equals(QQ.NAME)) {
            shareParams.setTitle(context.getString(R.string.job_share_common_title));
            shareParams.setText(context.getString(R.string.job_share_common_content));
            // QQ is the only branch that uses the 108 logo; the other branches that set an image
            // use the 120 logo or the share picture.
            shareParams.setImageUrl(ShareImageUrls.LOGO_108_URL);
            shareParams.setTitleUrl(shareUrl);
            TrackActivity.trackEvent(context, "职位QQ分享");
        }
    	//QQ空间
        else if (platform.getName().equals(QZone.NAME)) {
        	TrackActivity.trackEvent(context, "职位QQ空间分享");
        	shareParams.setTitle(context.getString(R.string.job_share_qzone_title));
            shareParams.setText(context.getString(R.string.job_share_qzone_content));
            shareParams.setImageUrl(ShareImageUrls.SHARE_PIC_URL);
            shareParams.setTitleUrl(shareUrl);
        }
        //微信好友
        else if (platform.getName().equals(Wechat.NAME)) {
        	TrackActivity.trackEvent(context, "职位微信好友分享");
        	shareParams.setTitle(context.getString(R.string.job_share_common_title));
            shareParams.setText(context.getString(R.string.job_share_common_content));
            // Both WeChat targets pass the link through setUrl with the web-page type, while QQ
            // and QQ Zone use setTitleUrl.
            shareParams.setUrl(shareUrl);
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        //短信 
        else if (platform.getName().equals(ShortMessage.NAME)) {
        	TrackActivity.trackEvent(context, "职位短信分享");
        	// For SMS the URL goes into the text itself, right after the common content with no
        	// separator.
        	shareParams.setText(new StringBuilder(context.getString(R.string.job_share_common_content)).append(shareUrl).toString());
        }
        //微信朋友圈
        else if (platform.getName().equals(WechatMoments.NAME)) {
        	TrackActivity.trackEvent(context, "职位微信朋友圈分享");
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            // Moments sets a title, image and link but no text.
            shareParams.setTitle(context.getString(R.string.job_share_WechatMoments_title));
            shareParams.setUrl(shareUrl);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
    }

}
