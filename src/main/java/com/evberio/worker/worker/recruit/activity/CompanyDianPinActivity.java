/*
 * Shows a company's comment list with a header summarising its average scores, a publish button
 * and a one-time guide overlay. onCreate builds the header, inflates the overlay on the first
 * visit only, and loads page 1 through loadComments. loadComments asks presenter.getComments for
 * pageIndex and pageSize and passes a CompanyDianPinRatingCallback. Pull-to-refresh and reaching
 * the last item are wired to listeners, and refreshComments and loadNextPage both end in
 * loadComments. On Back, cacheRatingsForJobDetail copies the summary and the first ratings into
 * static fields of JobDetailActivity.
 */
package com.evberio.worker.worker.recruit.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.view.RatingView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.entity.net.CompanyCommentInfo;
import com.evberio.worker.entity.net.RatingFromUserInfo;
import com.evberio.worker.worker.recruit.comment.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyDianPinActivity extends TrackActivity {
	/**
	 * Resting translation of the publish button, captured in onCreate; onResume animates the
	 * button back to it.
	 */
	float headerTranslationY;
	private ListView listView;
	PullToRefreshListView refreshListView;
	View headerView;
	TextView companyNameText;
	RatingView totalRating;
	TextView descText;
	RatingView salaryRating;
	RatingView environmentRating;
	RatingView roomRating;
	RatingView welfareRating;
	TextView salaryText;
	TextView environmentText;
	TextView roomText;
	TextView welfareText;
	private ActionbarView actionbar;
	long companyId;
	/**
	 * While null, the header fill and the cache on Back both skip the summary values.
	 */
	CompanyCommentInfo commentInfo;
	float ratingGrade;
	float ratingScore;
	float ratingAverage;
	ImageView publishImage;
	TextView totalScoreText;
	private ZhaopinApiImpl presenter;
	View bootView;
	boolean hasBootShown;
	/**
	 * The same list instance is passed to CommentAdapter and read by cacheRatingsForJobDetail.
	 */
	List<RatingFromUserInfo> ratingList;
	CommentAdapter adapter;
	/**
	 * One-based page to request next; reset to 1 for every fresh load.
	 */
	int pageIndex;
	/**
	 * 0 means the page count is not yet known, and loadNextPage then always loads.
	 */
	int totalPages;
	private int pageSize;
	/**
	 * Number of leading ratings copied into JobDetailActivity when there are more than this many.
	 */
	private int previewCount;
	private Handler handler;

	public CompanyDianPinActivity() {
		ratingGrade = 0.0F;
		ratingScore = 0.0F;
		ratingAverage = 0.0F;
		hasBootShown = false;
		ratingList = new ArrayList<RatingFromUserInfo>();
		pageIndex = 1;
		pageSize = 10;
		previewCount = 2;
	}

	/**
	 * Drops the overlay reference so onStop does not try to remove it again.
	 */
	static void clearBootView(CompanyDianPinActivity activity) {
		activity.bootView = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.company_dianpin_activity);
		
		actionbar = (ActionbarView) findViewById(R.id.dianpin_actionbar);
		actionbar.setTitle(R.string.company_comment);

		refreshListView = (PullToRefreshListView) findViewById(R.id.dianpin_listview);
		listView = refreshListView.getRefreshableView();
		publishImage = (ImageView) findViewById(R.id.dianpin_publish_img);
		headerView = View.inflate(this, R.layout.company_dianpin_head, null);
		companyNameText = (TextView) headerView.findViewById(R.id.dianping_company_name);
		totalRating = (RatingView) headerView.findViewById(R.id.dianping_company_ratingbar);
		descText = (TextView) headerView.findViewById(R.id.dianping_desc_text);
		totalScoreText = (TextView) headerView.findViewById(R.id.dianping_total_score_text);
		salaryRating = (RatingView) headerView.findViewById(R.id.dianping_salary_ratingbar);
		environmentRating = (RatingView) headerView.findViewById(R.id.dianping_environment_ratingbar);
		roomRating = (RatingView) headerView.findViewById(R.id.dianping_room_ratingbar);
		welfareRating = (RatingView) headerView.findViewById(R.id.dianping_welfare_ratingbar);
		salaryText = (TextView) headerView.findViewById(R.id.dianping_salary_text);
		environmentText = (TextView) headerView.findViewById(R.id.dianping_environment_text);
		roomText = (TextView) headerView.findViewById(R.id.dianping_room_text);
		welfareText = (TextView) headerView.findViewById(R.id.dianping_welfare_text);

		// The header and publish button both start invisible.
		headerView.setVisibility(View.INVISIBLE);
		publishImage.setVisibility(View.INVISIBLE);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		headerTranslationY = publishImage.getTranslationY();
		// 首次引导层
		PreferenceUtils2.PreferenceStore preferenceStore = null;
		PreferenceUtils2 preference = preferenceStore.open("OTHER_PREF_INFOS");
		boolean firstRating;
		// The flag is read and then set to true at once, so the overlay appears only on the first
		// visit ever stored in this preference file.
		if (preference.getBoolean(this, "first_rating_first"))
			firstRating = false;
		else
			firstRating = true;
		preference.putBoolean(this, "first_rating_first", true);
		if (firstRating) {
			bootView = View.inflate(this, R.layout.comment_rating_list_boot, null);
			// -1 for both sizes is MATCH_PARENT, so the overlay covers the whole content area.
			addContentView(bootView, new android.view.ViewGroup.LayoutParams(-1, -1));
			bootView.findViewById(R.id.comment_list_boot_affirm).setOnClickListener(new CompanyDianPinRemoveListener(this));
			bootView.findViewById(R.id.comment_list_boot_rating).setOnClickListener(new CompanyDianPinAddCommentListener(this));
			bootView.setOnClickListener(new CompanyDianPinClickListener(this));
		}
		
		// 初始化数据
		handler = new Handler();
		Intent intent = getIntent();
		if (intent.hasExtra("companyId"))
			companyId = intent.getLongExtra("companyId", -1);
		
		presenter = new ZhaopinApiImpl(this);
		refreshListView.setOnRefreshListener(new CompanyDianPinRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new CompanyDianPinLoadMoreListener(this));
		adapter = new CommentAdapter(this, ratingList);
		listView.setAdapter(adapter);
		pageIndex = 1;
		DialogUtils.showLoading(this);
		// A loading dialog is shown before the first request for page 1.
		loadComments();
		
		actionbar.setOnLeftClick(new CompanyDianPinBackListener(this));
		publishImage.setOnClickListener(new CompanyDianPinCommentListener(this));
		listView.setOnTouchListener(new CompanyDianPinTouchListener(this));
	}

	/**
	 * 用公司点评汇总信息填充列表头部
	 */
	static void showCommentHeader(CompanyDianPinActivity activity) {
		if (activity.commentInfo != null) {
			activity.companyNameText.setText(activity.commentInfo.getCompanyName());
			activity.totalRating.setRating(activity.commentInfo.getEvaluationGrade());
			activity.descText.setText("共" + activity.commentInfo.getEvaluationCount() + "人发表点评");
			activity.totalScoreText.setText(new StringBuilder(String.valueOf(activity.commentInfo.getEvaluationGrade())).append("分")
					.toString());
			activity.salaryText.setText(new StringBuilder(String.valueOf(activity.commentInfo.getSalaryScore())).toString());
			activity.environmentText.setText(new StringBuilder(String.valueOf(activity.commentInfo.getEnviromentScore())).toString());
			activity.roomText.setText(new StringBuilder(String.valueOf(activity.commentInfo.getRoomScore())).toString());
			activity.welfareText.setText(new StringBuilder(String.valueOf(activity.commentInfo.getWelfareScore())).toString());
			activity.salaryRating.setRating(activity.commentInfo.getSalaryScore());
			activity.environmentRating.setRating(activity.commentInfo.getEnviromentScore());
			activity.roomRating.setRating(activity.commentInfo.getRoomScore());
			activity.welfareRating.setRating(activity.commentInfo.getWelfareScore());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reloads page 1 for the same companyId; the new intent's extras are not read.
		if (intent != null) {
			pageIndex = 1;
			DialogUtils.showLoading(this);
			loadComments();
		}
		super.onNewIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the button is displaced, it slides from 500 px below its rest position back to rest
		// over 150 ms.
		if (publishImage.getTranslationY() != headerTranslationY) {
			ObjectAnimator object = ObjectAnimator.ofFloat(publishImage, "translationY", new float[] { headerTranslationY + 500F, headerTranslationY });
			object.setDuration(150L);
			object.start();
		}
	}

	public final void loadNextPage() {
		// No request is sent once pageIndex passes a known page count. For example, with
		// totalPages 3 and pageIndex 4, the end-of-list toast shows.
		if (pageIndex > totalPages && totalPages != 0) {
			// 没有下一页
			handler.post(new CompanyDianPinRefreshRunnable(this));
			ToastUtils.showToast(this, R.string.get_list_over);
		} else {
			// 加载下一页
			loadComments();
		}
	}

	public final void refreshComments() {
		pageIndex = 1;
		loadComments();
	}

	private void loadComments() {
		// Every request uses the current pageIndex and pageSize, which is 10.
		presenter.getComments(companyId, pageIndex, pageSize, new CompanyDianPinRatingCallback(this, this));
	}

	@Override
	public void onBackPressed() {
		// Caches before super.onBackPressed finishes the activity.
		cacheRatingsForJobDetail();
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// An overlay still attached when the activity stops is removed from its parent.
		if (bootView != null) {
			ViewParent parent = bootView.getParent();
			((ViewGroup) parent).removeView(bootView);
			bootView = null;
		}
	}
	/**
	 * 缓存前几条评分用于展示在上一个页面
	 */
	final void cacheRatingsForJobDetail() {
		if (commentInfo != null) {
			// Count and grade are copied only once the summary has arrived.
			JobDetailActivity.lastEvaluationCount = commentInfo.getEvaluationCount();
			JobDetailActivity.lastEvaluationGrade = commentInfo.getEvaluationGrade();
		}
		if (ratingList != null && ratingList.size() > 0) {
			// With more than previewCount ratings, the first ones go into a new list; for example,
			// 5 ratings yield the first 2. With 2 or fewer, ratingList itself is handed over.
			if (ratingList.size() > previewCount) {
				List<RatingFromUserInfo> list = new ArrayList<RatingFromUserInfo>();
				for (int i = 0; i < previewCount; i++)
					list.add(ratingList.get(i));

				JobDetailActivity.ratingComments = list;
			} else {
				JobDetailActivity.ratingComments = ratingList;
			}
			// refreshFlag is set to 1 only when at least one rating was cached.
			JobDetailActivity.refreshFlag = 1;
		}
	}

}
