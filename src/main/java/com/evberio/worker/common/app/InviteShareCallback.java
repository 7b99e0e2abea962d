/*
 * Fills in invitation share content for each target platform. Every platform gets the invite
 * title. QQ, QQ Zone, WeChat, SMS and WeChat Moments each also set their own text, image and link,
 * and log a tracking event. Each link is the same invite URL carrying the app id and inviter, with
 * a per-platform code appended to its trailing platform parameter. Any other platform gets only
 * the title.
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

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.R;

/**
 * 用户邀请好友回调
 * 
 */
public final class InviteShareCallback implements ShareContentCustomizeCallback {

    private long inviterId;
    private Activity activity;

    public InviteShareCallback(long inviter, Activity activity) {
        this.inviterId = inviter;
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        // The URL is left ending in "&platform=" so each branch appends its code: QQ 1, WeChat 2,
        // SMS 3, QQ Zone 4 and WeChat Moments 5. For inviter 42, the QQ link ends
        // "?AppId=3&inviter=42&platform=1".
        String url = new StringBuilder("http://api.example/zhaopin/activity/invite.jspx")
                .append("?AppId=").append(AppConfig.APP_ID)
                .append("&inviter=").append(inviterId)
                .append("&platform=").toString();

        String shareTitle = activity.getString(R.string.share_invite_title);
        shareParams.setTitle(shareTitle);

        // QQ
        if (platform.getName().equals(QQ.NAME)) {
            shareParams.setText(activity.getString(R.string.share_invite_client_content));
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            shareParams.setTitleUrl(new StringBuilder(url).append(1).toString());
            TrackActivity.trackEvent(activity, "QQ分享");
        }
        // QQ空间
        else if (platform.getName().equals(QZone.NAME)) {
            TrackActivity.trackEvent(activity, "QQ空间分享");
            shareParams.setImageUrl(ShareImageUrls.SHARE_PIC_URL);
            shareParams.setText(activity
                    .getString(R.string.share_invite_space_content));
            shareParams.setTitleUrl(new StringBuilder(url).append(4).toString());
        }
        // 微信
        else if (platform.getName().equals(Wechat.NAME)) {
            TrackActivity.trackEvent(activity, "微信分享");
            // WeChat passes its link through setUrl with the web-page share type, while QQ and QQ
            // Zone use setTitleUrl.
            shareParams.setUrl(new StringBuilder(url).append(2).toString());
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            shareParams.setText(activity.getString(R.string.share_invite_client_content));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        // 短信
        else if (platform.getName().equals(ShortMessage.NAME)) {
            TrackActivity.trackEvent(activity, "通讯录分享");
            // SMS sets no link field, so the text carries everything: the title, "。", the client
            // content, then the link with code 3.
            shareParams
                    .setText(new StringBuilder(shareTitle).append("。")
                            .append(activity
                                    .getString(R.string.share_invite_client_content))
                            .append(url).append(3).toString());
        }
        // 微信朋友圈
        else if (platform.getName().equals(WechatMoments.NAME)) {
            TrackActivity.trackEvent(activity, "微信朋友圈分享");
            shareParams.setImageUrl(ShareImageUrls.LOGO_120_URL);
            // This replaces the shared title with the space content string, for Moments only.
            shareParams.setTitle(activity.getString(R.string.share_invite_space_content));
            shareParams.setUrl(new StringBuilder(url).append(5).toString());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
    }
}
