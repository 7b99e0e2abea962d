/*
 * Shows one company's home page: a header with avatar, name, address, voice introduction, VIP
 * badge, welfare tags and up to three images, above a paged job list. onCreate builds the views
 * and fills the header from the launching intent's extras. onResume and a pull-down reset
 * pageNumber to 1 and request the data again, while a pull-up asks for the next page while it
 * stays below totalPages. The static showCompanyIndex overwrites shared fields such as
 * companyInfo, attentionState and jobList, which the click handlers then read. Clicks that open
 * details or a map do nothing until companyInfo has been set.
 */
package com.evberio.worker.worker.recruit.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.RoundImageView;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.entity.Province;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.commonzp.view.SoundPlayView;
import com.evberio.communication.communication.activity.PositionActivity;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.adapter.GridImageAdapter;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.app.InviteShareCallback;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.ListPickerDialog;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.friend.activity.CompanyFellowActivity;
import com.evberio.worker.worker.home.adapter.RecruitmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyHomePageActivity extends TrackActivity implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener,
		SoundPlayView.OnClickViewListener {

	ListView listView;
	ActionbarView actionBar;
	private Button fellowButton, detailButton;
	PullToRefreshView pullRefreshView;

	/**
	 * pageNumber is 1-based: it is reset to 1 on create, on resume and on pull-down, and is only
	 * raised in onFooterRefresh.
	 */
	int pageNumber;
	private int pageSize;
	int scrollOffset;
	int loadOffset;
	/**
	 * The value 1 means the company is followed: the right action bar text is only "unfocus" for
	 * 1, while onClick sends an add request only for 0 and a remove request for any other value.
	 */
	int attentionState;
	/**
	 * A status of 2 shows the VIP badge in showCompanyIndex.
	 */
	int companyStatus;

	private double longitude;
	private double latitude;

	Long companyId;

	private String[] provinceNames;
	private String address;
	String companyName;
	private String headThumbUrl;
	/**
	 * mediaCookie holds the media cache path found in onCreate and is handed to
	 * soundPlayView.setMedia; it stays null if that lookup threw.
	 */
	String mediaCookie;

	/**
	 * One Intent is reused by every click that opens another screen, so extras put by an earlier
	 * click stay on it for later launches.
	 */
	private Intent intent;
	Bitmap defaultBitmap;
	TextView nameText;
	TextView addressText;
	TextView hometownText;
	TextView signatureText;
	LoginInfo loginInfo;
	private LoginInfo currentUser;
	private ImageView vipImage;
	ImageQuery imageQuery;
	private ApiService dataBiz;
	ListPickerDialog cacheHelper;
	GridImageAdapter imageAdapter;
	ListPickerDialog.PickListener cacheListener;

	private ZhaopinApi companyBiz;

	RoundImageView companyAvatar;

	CompanyIndexInfo.Values.CompanyInfo companyInfo;

	private View headerView;
	MyGridView imageGridView;

	RecruitmentAdapter jobAdapter;

	List<String> welfares;
	List<Province> provinces;
	List<ImageInfo> imageList;
	List<CompanyIndexInfo.Values.JobInfo> jobList;
	List<Province.City> cities = new ArrayList<Province.City>();

	private FlowLayout flowLayout;
	StringBuilder hometownBuilder = new StringBuilder();

	/**
	 * totalPages is never set in this class; while it is 0, onFooterRefresh treats every pull-up
	 * as having no more pages.
	 */
	int totalPages;

	SoundPlayView soundPlayView;
	private InviteShareCallback shareCallback;
	private LinearLayout welfareLayout;

	String companyDescription, companyTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.home_company_homepage_activity);

		pageNumber = 1;
		pageSize = 10;
		loadOffset = 0;
		attentionState = 0;

		// 显示界面正在加载的提示框
		DialogUtils.showLoading(this, R.string.loading);

		// A failed cache path lookup is only printed, so the page still opens and the voice player
		// gets a null path.
		try {
			mediaCookie = AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		cacheHelper = new ListPickerDialog();
		dataBiz = new ApiServiceImpl(this);
		loginInfo = LoginSession.loadInfo(this);
		flowLayout = new FlowLayout(this);
		imageQuery = new ImageQuery(this);
		intent = new Intent();
		welfares = new ArrayList<String>();
		imageList = new ArrayList<ImageInfo>();

		headThumbUrl = getIntent().getStringExtra("headThumbUrl");
		companyName = getIntent().getStringExtra("realName");
		address = getIntent().getStringExtra("address");
		// A missing "companyId" extra gives 0, and that id is still used for requests and the
		// fellow screen.
		companyId = getIntent().getLongExtra("companyId", 0);

		companyBiz = new ZhaopinApiImpl(this);

		/**
		 * 创建listview的头布局
		 */
		pullRefreshView = (PullToRefreshView) findViewById(R.id.compant_detail_pullrefreshview);
		// Inflated with no parent so it can be added as the list header below.
		headerView = getLayoutInflater().inflate(R.layout.companydetail_head_view, null);
		nameText = (TextView) headerView.findViewById(R.id.company_name_textview);
		imageGridView = (MyGridView) headerView.findViewById(R.id.homepage_img_gridview);
		signatureText = (TextView) headerView.findViewById(R.id.bewrite_textview);
		addressText = (TextView) headerView.findViewById(R.id.companyhomepage_address_txt);
		soundPlayView = (SoundPlayView) headerView.findViewById(R.id.company_homepage_sound);
		companyAvatar = (RoundImageView) headerView.findViewById(R.id.company_roundimage);
		welfareLayout = (LinearLayout) headerView.findViewById(R.id.companydetail_welfare_layout);
		vipImage = (ImageView) headerView.findViewById(R.id.detail_head_vip_img);
		listView = (ListView) findViewById(R.id.company_detail_listview);
		actionBar = (ActionbarView) findViewById(R.id.company_homepage_actionbar);
		fellowButton = (Button) findViewById(R.id.fellow_btn);
		detailButton = (Button) findViewById(R.id.detail_btn);

		// The header is added before any adapter is set, because older ListView versions reject
		// addHeaderView after setAdapter.
		listView.addHeaderView(headerView);
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.share_icon);
		actionBar.setTitle(R.string.home_page);
		actionBar.setRightCustomView(imageView);
		// The right action bar view routes to onClick, whose common_actionbar_right_btn case sends
		// the follow or unfollow request.
		actionBar.setOnRightClick(this);
		actionBar.showRightView();

		imageView.setOnClickListener(new CompanyHomePageRefreshListener(this));
		defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zp_company);

		// Until the server data arrives, the avatar comes from the intent's thumbnail URL, or from
		// the bundled zp_company bitmap when no URL was passed.
		if (!StringUtils2.isEmpty(headThumbUrl)) {
			imageQuery.id(companyAvatar).image(
							headThumbUrl, true, 0, R.drawable.zp_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
		} else {
			imageQuery.id(companyAvatar).image(defaultBitmap);
		}

		nameText.setText(companyName);
		addressText.setText(address);

		currentUser = LoginSession.loadInfo(this);
		shareCallback = new InviteShareCallback(currentUser.getUserId(), this);

		// Both fields still hold the default 0 at this point, so the coordinates are always read
		// from the "SHARE_TEMP_INFOS" preference store, with each float widened to double.
		if (longitude == 0 || latitude == 0) {
			longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lon");
			latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lat");
		}

		fellowButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		companyAvatar.setOnClickListener(this);
		addressText.setOnClickListener(this);
		imageGridView.setOnItemClickListener(new CompanyHomePageItemClickListener(this));

		cacheListener = new CompanyHomePageRegionSelectListener(this);

		// provinces is parsed from the raw region resource once, and loadProvinceNames depends on
		// it, so this order must stay.
		provinces = RegionLoader.loadProvinces(this, R.raw.region);
		loadProvinceNames();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground reloads page 1, so changes made on screens opened from
		// here, such as follow state, show up again.
		pageNumber = 1;
		loadCompanyInfo();
	}
	
	/**
	 * GONE, not INVISIBLE, so the badge takes no room in the header when hidden.
	 */
	final void setVipVisible(boolean visible) {
		if (visible) {
			vipImage.setVisibility(View.VISIBLE);
		} else {
			vipImage.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onFooterRefresh() {
		// Example: with totalPages 3, page 2 moves to 3 and loads it, and a pull-up on page 3
		// shows the toast. The footer spinner is only closed here on that no-more path.
		if (pageNumber < totalPages && totalPages != 0) {
			pageNumber++;
			loadCompanyInfo();
		} else {
			ToastUtils.showToast(this, R.string.no_more_jobs);

			pullRefreshView.onFooterRefreshComplete();
		}
	}

	@Override
	public final void onHeaderRefresh() {
		pageNumber = 1;
		loadCompanyInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.common_actionbar_right_btn:
			// Only 0 adds a follow, and any other state removes it. The loading dialog is shown
			// before the asynchronous request starts.
			if (attentionState == 0) {
				DialogUtils.showLoading(this);
				companyBiz.addAttention(companyId, new CompanyHomePageFocusCallback(this, this));
			} else {
				DialogUtils.showLoading(this);
				companyBiz.removeAttention(companyId, new CompanyHomePageUnfocusCallback(this, this));
			}
			break;
		
		case R.id.company_roundimage:
			// 公司信息尚未加载时不跳转
			if (companyInfo == null) {
				break;
			}
			intent.setClass(this, CompanyDetailsActivity.class);
			intent.putExtra("nickname", companyInfo.getNickname());
			intent.putExtra("realName", companyInfo.getRealName());
			intent.putExtra("signature", companyInfo.getSignature());
			intent.putExtra("address", companyInfo.getAddress());
			intent.putExtra("phone", companyInfo.getPhone());
			intent.putExtra("scal", companyInfo.getScale());
			intent.putExtra("distance", companyInfo.getDistance());
			intent.putExtra("welfare", companyInfo.getWelfares());
			intent.putExtra("url", companyInfo.getHeadThumbUrl());
			intent.putExtra("isFocus", attentionState);
			intent.putExtra("companyId", companyInfo.getCompanyId());
			startActivity(intent);
			break;
		case R.id.companyhomepage_address_txt:
			if (companyInfo == null) {
				break;
			}
			intent.putExtra("address", companyInfo.getAddress());
			intent.putExtra("latitude", companyInfo.getLat());
			intent.putExtra("longitude", companyInfo.getLon());
			intent.setClass(this, PositionActivity.class);
			startActivity(intent);
			break;
		case R.id.fellow_btn:

			// The hometown flag is read from the per-user preference file "<userId>_personal_info"
			// under key "hometown", defaulting to 0, and is cast to Integer.
			String userId = ZpApplication.getInstance().getCurrentUser();
			String preferenceName = userId + "_personal_info";
			MobclickAgent.onEvent(this, "公司老乡按钮");
			int type = (Integer) PreferenceUtils.getValue(this,
					preferenceName, "hometown", 0);
			
			String hometownName = currentUser.getHometownName();
			
			// The hometown picker dialog opens only when the flag is 0 and the logged-in user has
			// no hometown name. Otherwise the fellow list opens for this company.
			if (type == 0 && StringUtils2.isEmpty(hometownName)) {
				
				final AlertDialog dialog = new AlertDialog.Builder(this).create();
				// The custom layout is set after show(), because the dialog builds its own window
				// content when first shown and that would replace an earlier setContentView.
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.company_fellow_dialog);
				RelativeLayout layout = (RelativeLayout) window.findViewById(R.id.choose_layout);
				// The field is rebound to this dialog's text view each time the dialog opens.
				hometownText = (TextView) window.findViewById(R.id.dialog_hometown_txt);
				Button cancleButton = (Button) window.findViewById(R.id.dialog_cancle_btn);
				Button confirmButton = (Button) window.findViewById(R.id.dialog_confirm_btn);
				cancleButton.setOnClickListener(new CompanyDialogDismissListener(this, dialog));
				confirmButton.setOnClickListener(new CompanyHometownSelectListener(this, dialog));
				layout.setOnClickListener(new CompanyHomePageHometownListener(this));
				
				break;
			} else {

				intent.setClass(this, CompanyFellowActivity.class);
				intent.putExtra("companyId", companyId);
				startActivity(intent);
			}

			break;

		case R.id.detail_btn:
			if (companyInfo != null) {

				intent.setClass(this, CompanyDetailsActivity.class);
				intent.putExtra("nickname", companyInfo.getNickname());
				intent.putExtra("realName", companyInfo.getRealName());
				intent.putExtra("signature", companyInfo.getSignature());
				intent.putExtra("address", companyInfo.getAddress());
				// Here the phone is turned into a String by concatenation, while the avatar branch
				// passes getPhone() as it is.
				intent.putExtra("phone", companyInfo.getPhone() + "");
				intent.putExtra("scal", companyInfo.getScale());
				intent.putExtra("distance", companyInfo.getDistance());
				intent.putExtra("welfare", companyInfo.getWelfares());
				intent.putExtra("url", companyInfo.getHeadThumbUrl());
				intent.putExtra("isFocus", attentionState);
				intent.putExtra("companyId", companyInfo.getCompanyId());
				startActivity(intent);

			}
			break;
		}

	}

	private void loadCompanyInfo() {
		// The page location, pageNumber and pageSize go with every request, so distance text and
		// paging depend on those current field values.
		companyBiz.getCompanyJobList(companyId, longitude, latitude, pageNumber, pageSize, new CompanyIndexCallback(this, this));
	}

	/**
	 * 用接口返回的公司主页数据刷新界面
	 */
	static void showCompanyIndex(CompanyHomePageActivity activity, CompanyIndexInfo info) {
		if (info == null) {
			return;
		}

		// The same CompanyInfo object is fetched again for each field below, and a null
		// getValues() or getCompanyInfo() would throw even though info itself was checked.
		activity.companyInfo = info.getValues().getCompanyInfo();
		activity.companyName = info.getValues().getCompanyInfo().getNickname();
		activity.companyStatus = info.getValues().getCompanyInfo().getStatus();

		// A duration of zero or less hides the player. Otherwise it plays the company's media file
		// with the logged-in user's token and id, and the prompt shows the seconds, for example
		// "15" plus the localized "second" string.
		if (info.getValues().getCompanyInfo().getMediaSecond() <= 0) {
			activity.soundPlayView.setVisibility(View.GONE);
		} else {
			activity.soundPlayView.setMedia(activity.loginInfo.getToken(), Long.valueOf(activity.loginInfo.getUserId()),
					activity.mediaCookie, info.getValues().getCompanyInfo().getMediaFile());
			activity.soundPlayView.setPromptText(info.getValues().getCompanyInfo().getMediaSecond()
					+ activity.getString(R.string.second));
			activity.soundPlayView.setOnClickViewListener(activity);
		}

		activity.companyDescription = info.getValues().getCompanyInfo().getCompanyDescription();
		// The address line shows the distance, two spaces and the address, replacing the intent
		// address set in onCreate.
		activity.addressText.setText(activity.companyInfo.getDistance() + "  "
				+ info.getValues().getCompanyInfo().getAddress());

		if (!StringUtils2.isEmpty(info.getValues().getCompanyInfo().getHeadThumbUrl())) {
			activity.imageQuery.id(activity.companyAvatar).image(
					info.getValues().getCompanyInfo().getHeadThumbUrl(), true, 0, R.drawable.zp_company,
					activity.defaultBitmap, FileTypes.FILE_TYPES[0]);
		} else {
			activity.companyAvatar.setImageResource(R.drawable.zp_company);
		}

		activity.nameText.setText(info.getValues().getCompanyInfo().getNickname());

		// 状态为2时显示VIP标识
		if (activity.companyStatus == 2) {
			activity.setVipVisible(true);
		} else {
			activity.setVipVisible(false);
		}

		activity.signatureText.setText(info.getValues().getCompanyInfo().getSignature());
		activity.jobList = info.getValues().getJobInfo();
		activity.attentionState = info.getValues().getCompanyInfo().getIsAttention();

		// The first test adds nothing, because only the value 1 shows "unfocus" and any other
		// value, 0 included, shows "focus".
		if (activity.attentionState != 0 && activity.attentionState == 1) {
			activity.actionBar.setRightText(R.string.unfocus);
		} else {
			activity.actionBar.setRightText(R.string.focus);
		}

		if (!StringUtils2.isEmpty(info.getValues().getCompanyInfo().getWelfares())) {
			// Welfares are comma-separated, so "a,,b" gives ["a", "", "b"] and refreshWelfares
			// skips the empty entry. When the string is empty, the previous tags are left as they
			// were.
			activity.welfares = Arrays.asList(info.getValues().getCompanyInfo().getWelfares().split(","));
			activity.refreshWelfares();
		}

		// A new adapter is built from this response's job list each time, so the list shows
		// exactly the jobs of the latest response.
		activity.jobAdapter = new RecruitmentAdapter(activity, activity.jobList, activity.companyTag);
		activity.listView.setAdapter(activity.jobAdapter);

		// 最多显示3张图片
		activity.imageList.clear();
		// Five images give a copy of the first three. Three or fewer make imageList point straight
		// at the response's own list.
		if (info.getValues().getCompanyInfo().getImageList().size() > 3) {
			for (int i = 0; i < 3; i++) {
				activity.imageList.add(info.getValues().getCompanyInfo().getImageList().get(i));
				activity.imageAdapter = new GridImageAdapter(activity, activity.imageList);
			}
		} else {
			activity.imageList = info.getValues().getCompanyInfo().getImageList();
			activity.imageAdapter = new GridImageAdapter(activity, info.getValues().getCompanyInfo().getImageList());
		}
		activity.imageGridView.setAdapter(activity.imageAdapter);
	}

	final void refreshWelfares() {
		
		// Clearing welfareLayout detaches the one reused flowLayout. Android throws if a view that
		// still has a parent is added again.
		welfareLayout.removeAllViewsInLayout();
		flowLayout.removeAllViewsInLayout();
		
		// Each tag is a new 12sp gray TextView on the rounded welfare background, and an empty
		// string is skipped.
		for (int i = 0; i < welfares.size(); i++) {
			if (StringUtils2.isEmpty(welfares.get(i))) {
				continue;
			}

			TextView textView = new TextView(this);
			textView.setText(welfares.get(i));
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(12f);
			textView.setPadding(10, 5, 10, 5);
			textView.setTextColor(getResources().getColor(R.color.zp_text_gray));
			textView.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);

			flowLayout.addView(textView);
		}
		
		welfareLayout.addView(flowLayout);
		
	}

	@Override
	public final void onClickView() {
		// The player reports a click through this listener only after showCompanyIndex has
		// registered it, which happens only when the company has media.
		soundPlayView.play();
	}

	/**
	 * Builds a one-key share panel with the app icon and name, the invite share callback for
	 * per-platform content, and a custom logo entry.
	 */
	public final void share() {
		OnekeyShare oks = new OnekeyShare();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.jinduoduo, getString(R.string.app_name));
		// title标题
		oks.setTitle(getString(R.string.share_app_name));

		oks.setShareContentCustomizeCallback(shareCallback);

		// These two platforms are left out of the share panel.
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.addHiddenPlatform(WechatFavorite.NAME);

		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.jinduoduo);

		// The same icon is passed for both logo states, and tapping it is handled by
		// CompanyShareClickListener.
		oks.setCustomerLogo(icon, icon, getResources().getString(R.string.app_name),
				new CompanyShareClickListener(this));

		// 令编辑页面显示为Dialog模式
		oks.setDialogMode();
		// This stops the share SDK from authorizing through installed platform clients.
		oks.disableSSOWhenAuthorize();
		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * 生成省份名称列表
	 */
	private void loadProvinceNames() {

		// provinceNames[i] is the name of provinces.get(i), so a picked index maps straight back
		// to its Province.
		provinceNames = new String[provinces.size()];

		for (int i = 0; i < provinces.size(); i++) {
			provinceNames[i] = provinces.get(i).getName();
		}
	}
	
	public final void submitRequest(final String name, final Object value) {
		// Sends a single user-info field, named by name, with its value. The result goes to
		// CompanyHomePageHometownCallback.
		dataBiz.updateUserInfo(name, value, new CompanyHomePageHometownCallback(this, this));
	}

	@Override
	protected void onPause() {
		// Playback is stopped whenever the page leaves the foreground, and a new play needs a
		// click again.
		soundPlayView.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 数据未加载完成时适配器可能尚未创建
		if (jobAdapter != null) {
			jobAdapter.release();
		}
		if (imageAdapter != null) {
			imageAdapter.release();
		}
	}

	/**
	 * Sets RESULT_OK with one int extra, which the calling screen receives only when this activity
	 * finishes.
	 */
	static void setResultExtra(CompanyHomePageActivity activity, String key, int value) {
		Intent intent = new Intent();
		intent.putExtra(key, value);
		activity.setResult(RESULT_OK, intent);
	}

}
