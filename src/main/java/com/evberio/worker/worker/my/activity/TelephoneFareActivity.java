/*
 * Shows the phone-fare balance and the user's invite history in one ListView, whose header holds
 * the balance, the rules text, an invite image and an exchange button. onCreate inflates the
 * header, colors parts of the rules text and asks ApiService for invite records through
 * TelephoneFareRecordCallback. Tapping the invite image opens a OnekeyShare dialog. Tapping
 * exchange checks the balance first, then opens a confirm dialog with its own listener classes.
 * loadHistory sends the exchange request through TelephoneFareDeductCallback.
 */
package com.evberio.worker.worker.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.app.InviteShareCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.InviteInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.my.adapter.InviteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TelephoneFareActivity extends TrackActivity implements View.OnClickListener, PlatformActionListener {

    private TextView  mainTxt;
    private View headerView;

    TextView fareTxt; // 话费余额

    private Button exchangeBtn; // 兑换按钮

    private ActionbarView actionBar;

    private ApiService userService;

    ListView inviteList; // 邀请记录列表

    List<InviteInfo> invites; // 历史邀请记录集合

    InviteAdapter inviteAdapter; // 历史邀请记录适配器

    InviteInfo inviteInfo;

    private ImageView inviteImg;

    /**
     * Compared against 20 before an exchange. It starts at 0, so exchange shows the shortage toast
     * until this field is assigned.
     */
    int fareBalance;

    private LoginInfo loginInfo; // 用户资料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tele_fare_activity);
        inviteInfo = new InviteInfo();
        loginInfo = LoginSession.loadInfo(this);
        invites = new ArrayList<InviteInfo>();
        userService = new ApiServiceImpl(this);
        headerView = getLayoutInflater().inflate(R.layout.tele_fare_activity_head_view,null);
        inviteList = (ListView)findViewById(R.id.history_list);
        // The header is added before any adapter is set, which older ListView versions require; it
        // scrolls together with the invite rows.
        inviteList.addHeaderView(headerView);
        actionBar = (ActionbarView)findViewById(R.id.activity_actionbar);
        // Header widgets are looked up in headerView, not in the activity layout.
        exchangeBtn = (Button)headerView.findViewById(R.id.fare_exchange_btn);
        fareTxt = (TextView)headerView.findViewById(R.id.fare_txt);
        mainTxt = (TextView)headerView.findViewById(R.id.tele_fare_maintxt);
        inviteImg = (ImageView)headerView.findViewById(R.id.invite_friend_img);
        actionBar.setTitle(R.string.fare_activity);
        SpannableString spannable = new SpannableString(getString(R.string.activity_text1));
        // Each span colors a fixed character range of activity_text1 red, end exclusive, so 4 to 5
        // colors one character. The string must be at least 48 characters long, or setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 44, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mainTxt.setText(spannable);
        // The records callback receives the activity in both arguments and handles the reply.
        userService.getInviteRecords(new TelephoneFareRecordCallback( this,this));
        exchangeBtn.setOnClickListener(this);
        inviteImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.invite_friend_img: // 邀请朋友
                OnekeyShare oks = new OnekeyShare();
                // The callback customizes the shared content with the user id. Sina Weibo and
                // WeChat favorites are hidden from the share list, and share outcomes come back to
                // this activity.
                InviteShareCallback invite= new InviteShareCallback(loginInfo.getUserId(),this);
                oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
                oks.setTitle(getString(R.string.app_name));
                oks.setShareContentCustomizeCallback(invite);
                oks.addHiddenPlatform(SinaWeibo.NAME);
                oks.addHiddenPlatform(WechatFavorite.NAME);
                oks.setDialogMode();
                oks.disableSSOWhenAuthorize();
                oks.setCallback(this);
                oks.show(this);
                break;
            case R.id.fare_exchange_btn: // 兑换
                // A balance below 20 stops here with a toast; exactly 20 passes.
                if (fareBalance < 20) { // 余额满20才可兑换
                    ToastUtils.showToast(this, R.string.yuebuzu);
                    return;
                }
                // The message puts the user's mobile number between two string resources; the
                // dismiss and confirm listeners get this activity.
                new ConfirmDialog(
                        this,
                        getResources().getString(R.string.tishi),
                        getResources().getString(R.string.fare_notice) + loginInfo.getMobile() + getResources().getString(R.string.fare_second_notice),
                        getResources().getString(R.string.resume_cancle),
                        new TelephoneFareDismissListener(this),
                        getResources().getString(R.string.confirm),
                        new TelephoneFareConfirmListener(this)
                ).show();
                break;
        }
    }

    public final void loadHistory(){
        // TelephoneFareDeductCallback receives the activity in both arguments and handles the
        // exchangePoints reply.
        userService.exchangePoints(new TelephoneFareDeductCallback( this,this));
    }

    @Override
    public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }
}
