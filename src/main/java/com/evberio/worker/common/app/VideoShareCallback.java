/*
 * Customises a video share for each platform using fixed strings and one fixed share page link. QQ
 * and QQ Zone get the same title, text, 120 logo and title link, and WeChat gets that title and
 * text as a web page. SMS puts its own message followed by the link into the text. WeChat Moments
 * sets only the image, the link and a title taken from the content string. No tracking events are
 * logged, and other platforms are not touched.
 */
package com.evberio.worker.common.app;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evberio.worker.R;

/**
 *视频分享回调
 *
 */
public final class VideoShareCallback implements ShareContentCustomizeCallback {

    private Activity activity;

    public VideoShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
    	//QQ
    	if (platform.getName().equals(QQ.NAME)) {
            shareParams.setTitle(activity.getString(R.string.video_share_title));
            shareParams.setText(activity.getString(R.string.video_share_content));
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            // QQ and QQ Zone pass the link through setTitleUrl, while both WeChat targets use
            // setUrl with the web-page type.
            shareParams.setTitleUrl("http://www.example/share");
        }
    	//QQ空间
        else if (platform.getName().equals(QZone.NAME)) {
        	shareParams.setTitle(activity.getString(R.string.video_share_title));
        	shareParams.setText(activity.getString(R.string.video_share_content));
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            shareParams.setTitleUrl("http://www.example/share");
        }
        //微信
        else if (platform.getName().equals(Wechat.NAME)) {
        	shareParams.setTitle(activity.getString(R.string.video_share_title));
            shareParams.setText(activity.getString(R.string.video_share_content));
            shareParams.setUrl("http://www.example/share");
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        //短信 
        else if (platform.getName().equals(ShortMessage.NAME)) {
        	// The link follows the message directly, with no separator.
        	shareParams.setText(new StringBuilder(activity.getString(R.string.video_share_short_message)).append("http://www.example/share").toString());        	
        }
        //微信朋友圈
        else if (platform.getName().equals(WechatMoments.NAME)) {
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            // No text is set for Moments, so the content string is used as the title.
            shareParams.setTitle(activity.getString(R.string.video_share_content));
            shareParams.setUrl("http://www.example/share");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
    }

}
