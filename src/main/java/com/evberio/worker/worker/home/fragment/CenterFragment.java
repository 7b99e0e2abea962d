/*
 * Personal-center tab: it shows the user's name, signature, avatar, completeness figures, mission
 * status and point total, and opens a matching screen for each row tapped. The root view is built
 * once and reused. requestData starts a server fetch with a CenterLoginCallback. On each resume
 * while auto-login is on, refreshInfo reads the login info from LoginSession into the views. A red
 * dot on the invite row appears when a stored day key differs from today's. A back-pressable
 * listener is registered with DialogBackRegistry on view creation and unregistered in onDestroy.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.my.activity.JobStoreActivity;
import com.evberio.worker.worker.my.activity.MyJobApplyActivity;
import com.evberio.worker.worker.my.activity.MyResumeActivity;
import com.evberio.worker.worker.my.activity.PersonalInfoActivity;
import com.evberio.worker.worker.my.activity.TelephoneFareActivity;
import com.evberio.worker.worker.setup.activity.MainSetUpActivity;
import com.evberio.worker.worker.sign.activity.SignActivity;

import java.util.Calendar;

public class CenterFragment extends Fragment implements View.OnClickListener {

	private ActionbarView actionBar;
	private RelativeLayout personalMsgLayout, jobApplyLayout, myResumeLayout, footLayout, pointLayout, storeLayout, setupLayout,
			shareLayout, inviteFriendLayout;
	private TextView nameText, signatureText;
	private TextView resumePerText, noticeText, personInfoPerText, myResumePointText, myResumePointTotal;
	private RoundImageView headImage;
	private ProgressBar progressBar;
	private LoginInfo loginInfo;
	private View rootView;
	private ApiServiceImpl personalBiz;
	/**
	 * Shared by onClick and openSign; each branch retargets it with setClass before starting an
	 * activity.
	 */
	Intent intent = new Intent();
	private ImageQuery imageLoader;
	ConfirmDialog loadingDialog;
	private ImageView redPointImage;

	/**
	 * Holds this fragment; it is registered with DialogBackRegistry in onCreateView and
	 * unregistered in onDestroy.
	 */
	private DialogBackRegistry.BackPressable dataListener = new CenterFragmentRefreshListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept across view recreation and is inflated only the first time. A View
		// can have only one parent, so the cached root is detached from its old container before
		// it is returned again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.home_center_fragment, container, false);
		}
		// These lookups run on every call, so the fields always point at the views inside the
		// cached root.
		actionBar = (ActionbarView) rootView.findViewById(R.id.center_actionbar);
		personalMsgLayout = (RelativeLayout) rootView.findViewById(R.id.personal_msg_layout);
		jobApplyLayout = (RelativeLayout) rootView.findViewById(R.id.jobapply_layout);
		myResumeLayout = (RelativeLayout) rootView.findViewById(R.id.myresume_layout);
		footLayout = (RelativeLayout) rootView.findViewById(R.id.foot_layout);
		pointLayout = (RelativeLayout) rootView.findViewById(R.id.point_layout);
		storeLayout = (RelativeLayout) rootView.findViewById(R.id.store_layout);
		setupLayout = (RelativeLayout) rootView.findViewById(R.id.setup_layout);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.share_layout);
		inviteFriendLayout = (RelativeLayout) rootView.findViewById(R.id.invite_friend_layout);
		nameText = (TextView) rootView.findViewById(R.id.name_txt);
		signatureText = (TextView) rootView.findViewById(R.id.signa_txt);
		headImage = (RoundImageView) rootView.findViewById(R.id.head_img);
		progressBar = (ProgressBar) rootView.findViewById(R.id.personal_progress);
		resumePerText = (TextView) rootView.findViewById(R.id.resume_per_txt);
		noticeText = (TextView) rootView.findViewById(R.id.notice_txt);
		redPointImage = (ImageView) rootView.findViewById(R.id.center_redpoint_img);
		// 个人信息完整度
		personInfoPerText = (TextView) rootView.findViewById(R.id.personinfo_per_txt);
		myResumePointText = (TextView) rootView.findViewById(R.id.myresume_point_txt);
		myResumePointTotal = (TextView) rootView.findViewById(R.id.myresume_point_total);
		actionBar.setHomeImageResource(R.drawable.main_actionbar_home_person);
		actionBar.setTitle(R.string.main_center);
		// 更新小红点
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);
		// The day key joins year, zero-based month and day with no separators; for example, month
		// index 2 and day 7 append "27" to the year digits.
		String today = "" + calendar.get(Calendar.YEAR) + month + day;
		String turnDate = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(getActivity(), "red_point");
		// The dot is only ever made visible here, when the saved "red_point" value differs from
		// today's key; otherwise it keeps the visibility it already has.
		if (!today.equals(turnDate)) {
			redPointImage.setVisibility(View.VISIBLE);
		}
		// The image loader survives view recreation with the fragment, while the API service is
		// rebuilt on every call.
		if (imageLoader == null) {
			imageLoader = new ImageQuery(getActivity());
		}
		personalBiz = new ApiServiceImpl(getActivity());
		DialogBackRegistry.register(dataListener);
		requestData();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here, after onCreateView has assigned every view field they rely
		// on.
		pointLayout.setOnClickListener(this);
		personalMsgLayout.setOnClickListener(this);
		jobApplyLayout.setOnClickListener(this);
		myResumeLayout.setOnClickListener(this);
		storeLayout.setOnClickListener(this);
		setupLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		headImage.setOnClickListener(this);
		inviteFriendLayout.setOnClickListener(this);
		// This replaces the listener set above for pointLayout, so point taps go to
		// CenterClickListener and never reach onClick; the footprint row is also handled outside
		// onClick.
		pointLayout.setOnClickListener(new CenterClickListener(this));
		footLayout.setOnClickListener(new FootprintClickListener(this));
	}

	/**
	 * Reloads the info from LoginSession on every call; the loginInfo field it sets is what the
	 * avatar click checks later.
	 */
	final void refreshInfo() {
		loginInfo = LoginSession.loadInfo(getActivity());
		nameText.setText(loginInfo.getNickname());
		signatureText.setText(loginInfo.getSignature());
		// 显示通知
		noticeText.setText("完善个人信息");
		if (loginInfo.getInfoIntegrity() != null) {
			// The integrity value is a percent string: stripping "%" turns "85%" into 85 for the
			// progress bar, while the label keeps the original text. What remains must parse as an
			// integer, or parseInt throws.
			String value = loginInfo.getInfoIntegrity().replace("%", "");
			personInfoPerText.setText(loginInfo.getInfoIntegrity());
			progressBar.setProgress(Integer.parseInt(value));
		}
		if (loginInfo.getResumeIntegrity() != null) {
			resumePerText.setText("完成度" + loginInfo.getResumeIntegrity());
		}
		// An empty or null thumbnail URL falls back to the default head drawable; otherwise the
		// image loads through the heads cache.
		if (TextUtils.isEmpty(loginInfo.getHeadThumbUrl())) {
			headImage.setImageResource(R.drawable.commu_default_head);
		} else {
			imageLoader.id(headImage).image(loginInfo.getHeadThumbUrl(), 0, CacheType.Cache.heads);
		}
		String[] missionStatus = getResources().getStringArray(R.array.missionStatus);
		// The mission status is used directly as an index, so it must lie within the missionStatus
		// array.
		myResumePointText.setText(missionStatus[loginInfo.getMissionStatus()]);
		// 积分总数
		StringBuilder builder = new StringBuilder();
		builder.append(getString(R.string.ihave)).append(" ").append(loginInfo.getTotalPoint()).append(" ");
		builder.append(getString(R.string.point));
		String text = builder.toString();
		SpannableString spannableString = new SpannableString(text);
		// The span uses fixed offsets, from index 2 to two characters before the end, so it covers
		// exactly the number only when both labels are one character. For example, "A 120 B" has
		// length 7, and indices 2 to 4 give "120".
		spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.home_center_point_font), 2, spannableString.length() - 2,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		myResumePointTotal.setText(spannableString);
	}

	@Override
	public void onResume() {
		// Views are refreshed before super.onResume, and only for auto-login sessions; otherwise
		// they keep what they last showed.
		if (LoginSession.isAutoLogin(getActivity())) {
			refreshInfo();
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		String imagePath;
		switch (v.getId()) {
		case R.id.personal_msg_layout:
			// 个人资料
			intent.setClass(getActivity(), PersonalInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.head_img:
			try {
				// loginInfo is set only by refreshInfo, so the avatar opens only after a resume
				// with auto-login and only when a full-size head URL exists. The viewer gets the
				// heads cache directory and that URL; any exception is logged and the tap does
				// nothing.
				if (loginInfo != null && loginInfo.getHeadUrl() != null) {
					intent.setClass(getActivity(), ImageBrowseActivity.class);
					imagePath = AQueryFactory.getInstance(getActivity()).getCachePath(CacheType.Cache.heads, null);
					intent.putExtra("cache_file_path", imagePath);
					intent.putExtra("image_urls", loginInfo.getHeadUrl());
					startActivity(intent);
				}
			} catch (Exception e) {
				DebugLog.e();
			}
			break;
		case R.id.myresume_layout:
			MainActivity.trackEvent(getActivity(), "我的简历按钮");
			// 我的简历
			intent.setClass(getActivity(), MyResumeActivity.class);
			startActivity(intent);
			break;
		case R.id.jobapply_layout:
			intent.setClass(getActivity(), MyJobApplyActivity.class);
			startActivity(intent);
			break;
		case R.id.store_layout:
			intent.setClass(getActivity(), JobStoreActivity.class);
			startActivity(intent);
			break;
		case R.id.invite_friend_layout:
			intent.setClass(getActivity(), TelephoneFareActivity.class);
			startActivity(intent);
			// Only the dot on screen is hidden; whether it shows again on the next onCreateView
			// depends on the "red_point" preference.
			redPointImage.setVisibility(View.INVISIBLE);
			break;
		case R.id.share_layout:
			// The share link is read from SHARE_PREF_INFOS under "linkUrl" and handed to
			// WebViewActivity.
			String url = PreferenceUtils2.PreferenceStore.open("SHARE_PREF_INFOS").getString(getActivity(), "linkUrl");
			intent.setClass(getActivity(), WebViewActivity.class);
			intent.putExtra("webview_url", url);
			startActivity(intent);
			break;
		case R.id.setup_layout:
			intent.setClass(getActivity(), MainSetUpActivity.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Takes the fragment explicitly and starts SignActivity through that fragment's shared intent.
	 */
	static void openSign(CenterFragment fragment) {
		fragment.intent.setClass(fragment.getActivity(), SignActivity.class);
		fragment.startActivity(fragment.intent);
	}

	final void requestData() {
		if (LoginSession.isAutoLogin(getActivity())) {
			// The callback receives this fragment and its activity; nothing is requested unless
			// auto-login is on.
			personalBiz.getUserInfo(new CenterLoginCallback(this, getActivity()));
		}
	}

	// 提示首次签到可得积分
	static void showSignDialog(CenterFragment fragment, int points) {
		// The dialog is created once per fragment and reused. Its texts, confirm listener and
		// outside-touch setting are applied again before every show, with points placed in the
		// message; confirm goes to CenterDialogListener.
		if (fragment.loadingDialog == null) {
			fragment.loadingDialog = new ConfirmDialog(fragment.getActivity());
		}
		fragment.loadingDialog.setCanceledOnTouchOutside(false);
		fragment.loadingDialog.setConfirmText("马上去签到");
		fragment.loadingDialog.setCancelText("无情的拒绝");
		fragment.loadingDialog.setMessage("亲！首次签到可获得" + points + "个积分噢！心动了？快来签到吧");
		fragment.loadingDialog.setOnConfirmListener(new CenterDialogListener(fragment));
		fragment.loadingDialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the registration made in onCreateView.
		if (dataListener != null) {
			DialogBackRegistry.unregister(dataListener);
		}
	}
}
