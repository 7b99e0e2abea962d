/*
 * Binds job rows for the home page list and holds the state its row listeners share: the owning
 * activity, the job API, the distance string and the like animation. Each bind sets salary, job
 * name, view, share and like counts, the like icon state and a publish time whose leading number
 * may be enlarged, then attaches share, like and detail listeners built around the row's JobInfo.
 * The listeners change JobInfo counts locally once the server confirms an action.
 */
package com.evberio.worker.worker.home.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.TimeUtils;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.app.InviteShareCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.entity.net.LoginInfo;

import java.util.List;

public final class RecruitmentAdapter extends BaseAdapter2 {

	/**
	 * Passed by the listener classes as the context of their response handlers; release sets it to
	 * null.
	 */
	Activity activity;

	ZhaopinApi jobApi;
	String distance;
	private LoginInfo loginInfo;
	Long jobId;
	private TextView timeText;
	private LinearLayout companyLayout;
	private String publishTime;
	private InviteShareCallback shareCallback;

	Animation animation;// 动画效果

	public RecruitmentAdapter(Activity activity,
			List<CompanyIndexInfo.Values.JobInfo> Jobs, String distance) {
		super(activity, Jobs, R.layout.recruitment_item);
		this.activity = activity;
		jobApi = new ZhaopinApiImpl(context);
		this.distance = distance;
		loginInfo = LoginSession.loadInfo(context);
		// The share callback is built from the logged-in user's id, so a login session must exist
		// when the adapter is created.
		shareCallback = new InviteShareCallback(loginInfo.getUserId(), activity);
	}

	@Override
	public void convert(ViewHolder vh, Object item) {

		final CompanyIndexInfo.Values.JobInfo ji = (CompanyIndexInfo.Values.JobInfo) item;

		// 获得LinearLayout组件
		LinearLayout shareLayout = (LinearLayout) vh
				.getView(R.id.homepage_sharelayout);
		LinearLayout dinglayout = (LinearLayout) vh.getView(R.id.homepage_dinglayout);

		jobId = ji.getJobId();
		// 获得viewHolder中的控件
		companyLayout = (LinearLayout) vh.getView(R.id.companry_linear_s);
		timeText = (TextView) vh.getView(R.id.companry_time_text);
		ImageView gooditem = (ImageView) vh.getView(R.id.homepage_good_image);
		TextView gootxt = (TextView) vh.getView(R.id.recru_good_txt);
		// 点赞动画效果
		Animation scaleAnimation = new ScaleAnimation(1f, 2f,
				1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Scales from 1x to 2x around the view's centre for 300 ms, then plays once in reverse, so
		// the icon grows and shrinks back over 600 ms and fill-after false leaves it at normal
		// size.
		scaleAnimation.setDuration(300);
		scaleAnimation.setRepeatCount(1);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setFillAfter(false);
		// Stored in the shared field that DingCallback starts on the like icon after a successful
		// like.
		animation = scaleAnimation;

		// Only 0 shows the not-liked state; any other isDing value shows the liked one, and
		// setting it on every bind resets reused rows.
		if (ji.getIsDing() == 0) {
			setGoodState(gooditem, gootxt, 0);
		} else {
			setGoodState(gooditem, gootxt, 1);
		}

		vh.setText(R.id.recru_salary_txt, ji.getSalary());// 薪资
		vh.setText(R.id.recru_jobname_txt, ji.getJobName());// 职位名称
		// Each count text is its label plus the number plus ')', e.g. a share count of 3 gives
		// label + '3)'.
		vh.setText(R.id.recru_num_txt,
				context.getResources().getString(R.string.recruiment_num)
						+ ji.getViewCount() + ")");// 查看
		vh.setText(R.id.recru_share_txt,
				context.getResources().getString(R.string.share)
						+ ji.getShareCount() + ")");// 分享
		vh.setText(R.id.recru_good_txt,
				context.getResources().getString(R.string.good) + ji.getDingCount()
						+ ")");// 顶

		// The leading number is enlarged to 20dp over a 12sp rest: any value containing 月, or a
		// five-character value containing 小时 or 分钟 such as '12小时前', gets its first two characters
		// enlarged; a four-character one such as '3小时前' gets only the first; anything else is
		// shown whole at 20sp.
		publishTime = TimeUtils.formatTime(ji.getPublishTime() + "");
		// 放大时间文本开头的数字部分
		if (publishTime.contains("月") || (publishTime.contains("小时") && publishTime.length() == 5)
				|| (publishTime.contains("分钟") && publishTime.length() == 5)) {
			timeText.setTextSize(12);// 设置大小
			SpannableString span = new SpannableString(publishTime);
			span.setSpan(new AbsoluteSizeSpan(20, true), 0, 2,
					SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			timeText.setText(span);
		} else if ((publishTime.contains("小时") && publishTime.length() == 4)
				|| (publishTime.contains("分钟") && publishTime.length() == 4)) {
			timeText.setTextSize(12);// 设置大小
			SpannableString span = new SpannableString(publishTime);
			span.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
					SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			timeText.setText(span);
		} else {
			timeText.setTextSize(20);// 设置大小
			timeText.setText(publishTime);
		}

		// 分享点击事件
		shareLayout.setOnClickListener(new JobItemClickListener(this, vh, ji));

		// 点赞点击事件
		dinglayout.setOnClickListener(new GoodClickListener(this, ji, vh,
				gooditem, gootxt));

		// 跳到职位详情点击事件
		companyLayout.setOnClickListener(new JobDetailClickListener(this, ji, vh));

	}
	
	
	/**
	 * 分享
	 */
	public void share(int position, PlatformActionListener cb) {
		// Each call builds a fresh dialog; the custom logo entry gets a ShareJobClickListener for
		// the given position, and cb receives the platform's share result.
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				context.getString(R.string.app_name));
		// 标题
		oks.setTitle(context.getString(R.string.share_app_name));
		oks.setShareContentCustomizeCallback(shareCallback);
		// 隐藏新浪微博和微信收藏
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.addHiddenPlatform(WechatFavorite.NAME);
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.jinduoduo);
		String label = context.getResources().getString(R.string.app_name);
		oks.setCustomerLogo(enableLogo, enableLogo, label,
				new ShareJobClickListener(this, position));
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setCallback(cb);
		// 启动分享GUI
		oks.show(context);
	}

	// 设置点赞状态
	public void setGoodState(ImageView iv, TextView tv, int state) {
		// State 0 shows the plain icon with gray text; any other state shows the completed icon
		// with blue text.
		if (state == 0) {
			iv.setImageResource(R.drawable.zp_good_icon);
			tv.setTextColor(context.getResources().getColor(
					R.color.zp_text_hint_gray));
		} else {
			iv.setImageResource(R.drawable.zp_good_icon_completed);
			tv.setTextColor(context.getResources().getColor(R.color.zp_blue));
		}
	}

	/**
	 * 释放资源
	 */
	public final void release() {
		activity = null;
	}
	
	
}
