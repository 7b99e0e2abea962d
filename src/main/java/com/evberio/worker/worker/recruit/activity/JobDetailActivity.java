/*
 * Shows a job's detail page, loaded by job id and the user's stored coordinates, and keeps it in
 * step with rating and sign-up changes. onCreate looks up the views, hides the scroll view and
 * bottom bar, and reads the "jobId" extra and coordinates before calling loadJobDetail. The
 * package-level static helpers let separate listener and callback classes change this activity's
 * views and fields. Static fields carry rating data between instances and are applied in onResume
 * when refreshFlag is 1. finish always returns the foot-mark flag and the apply status.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.commonzp.view.RatingView;
import com.evberio.communication.communication.activity.PositionActivity;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.RatingFromUserInfo;
import com.evberio.worker.worker.recruit.comment.RegisterHeadAdapter;
import com.evberio.worker.worker.recruit.view.JobDetailActionbarView;
import com.evberio.worker.worker.recruit.view.JobDetailBootView;
import com.evberio.worker.worker.recruit.view.JobDetailBottom;
import com.evberio.worker.worker.recruit.view.JobDetailHorizontalScrollView;
import com.evberio.worker.worker.recruit.view.JobDetailRatingView;
import com.evberio.worker.worker.recruit.view.ListDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobDetailActivity extends SessionActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and outlives each one. onCreate creates it only if
     * it is still null, and onResume copies it into jobInfo when refreshFlag is 1.
     */
    public static List<RatingFromUserInfo> ratingComments;

    JobDetailActionbarView actionbar;
    TextView jobNameText, timeText, addressText, salaryText;
    TextView companyText, introText, genderText;
    private TextView inTitleText;
    TextView jobNumText, jobNumTitleText, jobInText;
    ImageView introArrow, jobInArrow;
    JobDetailRatingView ratingView;
    JobDetailBottom bottomView;
    JobDetailBootView bootView;
    JobDetailHorizontalScrollView imageScrollView;
    ImageView partTimeImage;
    List<String> imageUrls;
	/**
	 * Set to 0 in onCreate and to 3 when a result code of 1 arrives. finish returns it under
	 * "APPLY_SUCCESS".
	 */
	private int applyStatus;

    RelativeLayout signupLayout;
    LinearLayout  descriptionLayout;
    LinearLayout welfareLine, welfareTitle;
    ScrollView scrollView;
    LinearLayout jobDesLine;
    RelativeLayout jobDesLayout;
    View imgListLine;
    TextView signupCountText;
    RegisterHeadAdapter imageAdapter;
    private RatingView ratingBar;
    private TextView ratingCountText;
    private TextView goRateText;
	LinearLayout welfareLayout;
    FlowLayout welfareFlow;
    ListDialog errorDialog;
    private TextView correctErrorText;
    TextView distanceText;
    private RelativeLayout locationLayout;

    List<String> welfareList;
	/**
	 * Reused for every location click; its extras are overwritten each time.
	 */
	private Intent positionIntent = new Intent();

	/**
	 * Boxed. onCreate stores the "jobId" extra here, or 0 when the extra is absent, and
	 * reportError unboxes it.
	 */
	Long jobId;
    JobDetailInfo jobInfo;
    List<ImageInfo> imageList;
    /**
     * Zero until onCreate reads the stored floats. The zero check there means values that are
     * already set are not read again.
     */
    double longitude, latitude;
	/**
	 * Set by markFootMark and returned as "isFootMark" by finish.
	 */
	boolean footMarkFlag = false;
	/**
	 * Registered in onCreate only when getIntent returns non-null, and unregistered in onDestroy.
	 */
	private DialogBackRegistry.BackPressable jobUpdateListener = new JobDetailBackHandler(this);
	/**
	 * Base for the "(n)" sign-up label. A new sign-up shows signupCount + 1 without changing this
	 * field.
	 */
	int signupCount = 0;
	/**
	 * Line count for the expanded introduction; while it is 0, expandIntroduce does nothing.
	 * Collapsing always uses collapsedLines, which is 7.
	 */
	int introLines;
	private final int collapsedLines = 7;
	boolean introExpanded;
	String address;

	ZhaopinApi jobBiz;
    private MyGridView gridView;
    /**
     * Upper bound on imageUrls when onActivityResult inserts the user's avatar.
     */
    private final int maxImageCount = 12;
	/**
	 * Static hand-off values. onResume applies lastEvaluationCount and lastEvaluationGrade only
	 * when refreshFlag is 1, then resets the flag to 0 so they are applied once.
	 */
	public static int lastEvaluationCount;
	public static double lastEvaluationGrade;
	public static int refreshFlag;

    static void trackEvent(JobDetailActivity activity, String event) {
        MobclickAgent.onEvent(activity, event);
    }

    static void markFootMark(JobDetailActivity activity) {
        activity.footMarkFlag = true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_job_detail_activity);
        // Created once per activity and reused by every call to showWelfareTags.
        welfareFlow = new FlowLayout(this);

        scrollView = (ScrollView) findViewById(R.id.new_job_detai_activity_scrollview);
        actionbar = (JobDetailActionbarView) findViewById(R.id.new_job_detail_actionbar);
        ratingView = (JobDetailRatingView) findViewById(R.id.job_detail_ratingview);
        inTitleText = (TextView) findViewById(R.id.new_job_detail_in_title);
        introArrow = (ImageView) findViewById(R.id.job_detail_job_in_iv);
        jobInArrow = (ImageView) findViewById(R.id.job_detail_in_iv);
        partTimeImage = (ImageView) findViewById(R.id.new_jobdetail_parttime);
        jobNumTitleText = (TextView) findViewById(R.id.new_job_num_title_txt);
        companyText = (TextView) findViewById(R.id.new_company_textview);
        addressText = (TextView) findViewById(R.id.new_jobdetail_address_txt);
        jobNameText = (TextView) findViewById(R.id.new_jobdetail_jobname_txt);
        jobNumText = (TextView) findViewById(R.id.new_job_num_txt);
        imgListLine = findViewById(R.id.job_detail_imglist_line);
        timeText = (TextView) findViewById(R.id.new_jobdetail_time_txt);
        welfareLine = (LinearLayout) findViewById(R.id.new_job_detail_welfare_line);
        welfareTitle = (LinearLayout) findViewById(R.id.new_job_detail_welfare_title);
        welfareLayout = (LinearLayout) findViewById(R.id.new_job_welfare_layout);
        gridView = (MyGridView) findViewById(R.id.new_gridview_details);
        imageScrollView = (JobDetailHorizontalScrollView) findViewById(R.id.new_detail_img_gridview);
        salaryText = (TextView) findViewById(R.id.new_jobdetail_salary_btn);
        genderText = (TextView) findViewById(R.id.job_detail_gender);
        bottomView = (JobDetailBottom) findViewById(R.id.job_detail_bottom);
        descriptionLayout = (LinearLayout) findViewById(R.id.zhiweimiaoshu);
        jobDesLine = (LinearLayout) findViewById(R.id.new_job_detail_jobdes_line);
        jobDesLayout = (RelativeLayout) findViewById(R.id.new_job_detail_jobdes_layout);
        signupLayout = (RelativeLayout) findViewById(R.id.job_detail_signup_layout);
        introText = (TextView) findViewById(R.id.new_jobdetail_introduce_txt);
        jobInText = (TextView) findViewById(R.id.new_job_detail_in);
        correctErrorText = (TextView) findViewById(R.id.job_detail_correct_error_tv);
        signupCountText = (TextView) findViewById(R.id.tv_signup_count);
        distanceText = (TextView) findViewById(R.id.new_job_distance_txt);
        locationLayout = (RelativeLayout) findViewById(R.id.new_job_location_layout);

        ratingBar = (RatingView) findViewById(R.id.new_job_rating_bar);
        ratingCountText = (TextView) findViewById(R.id.new_job_rating_count);
        goRateText = (TextView) findViewById(R.id.new_job_go_rate);
        // Both are hidden at start, and nothing in onCreate makes them visible again.
        scrollView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        if (ratingComments == null){
            ratingComments = new ArrayList<RatingFromUserInfo>();
        }
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        if (jobInfo == null) {
            jobInfo = new JobDetailInfo();
        }
        if (jobBiz == null) {
            jobBiz = new ZhaopinApiImpl(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            jobId = intent.getLongExtra("jobId", 0L);
            applyStatus = 0;
            if (imageList == null) {
                imageList = new ArrayList<ImageInfo>();
            }
            if (imageAdapter == null) {
                // The adapter is given imageUrls. onActivityResult edits that same list and then
                // calls notifyDataSetChanged.
                imageAdapter = new RegisterHeadAdapter(this, imageUrls);
                gridView.setAdapter(imageAdapter);
            }
            // On a new instance both fields are 0, so the stored coordinates are read here, with
            // floats widening to double. They must be set before loadJobDetail, which sends them
            // with the request.
            if (longitude == 0 || latitude == 0) {
                longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lon");
                latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lat");
            }
            loadJobDetail();
            DialogBackRegistry.register(jobUpdateListener);
        }

        locationLayout.setOnClickListener(this);
        jobInArrow.setOnClickListener(new JobDetailToggleClickListener(this));
        introArrow.setOnClickListener(new JobDetailExpandClickListener(this));
        gridView.setOnItemClickListener(new JobDetailRegistrationClickListener(this));
        goRateText.setOnClickListener(new JobDetailCommentClickListener(this));
        correctErrorText.setOnClickListener(new JobDetailReportClickListener(this));

        gridView.setFocusable(false);
        // Keeps the page at the top when it starts.
        scrollView.smoothScrollTo(0,0);

    }

    public void onClick(View v) {
        switch    (v.getId())
        {

            case R.id.new_job_location_layout:
                // Sends the current address and coordinates to PositionActivity; onCreate does not
                // assign address itself.
                positionIntent.putExtra("address", address);
                positionIntent.putExtra("latitude", latitude);
                positionIntent.putExtra("longitude", longitude);
                positionIntent.setClass(this, PositionActivity.class);
                startActivity(positionIntent);
                break;
        }
    }

    final void loadJobDetail() {
        // Shows the loading dialog, then requests the detail with longitude before latitude;
        // JobDetailCallback receives the response.
        DialogUtils.showLoading(this, R.string.loading);
        jobBiz.getJobDetail(jobId, longitude, latitude, new JobDetailCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
		if (refreshFlag == 1){
			// Copies the static hand-off values into jobInfo and redraws both rating views. The
			// flag is cleared only inside this null check, so a null ratingComments leaves
			// refreshFlag at 1.
			if (ratingComments != null) {
				jobInfo.setEvaluationCount(lastEvaluationCount);
				jobInfo.setEvaluationGrade(lastEvaluationGrade);
				jobInfo.setCommentList(ratingComments);
				refreshRating();

				ratingView.setJobInfo(jobInfo);
				refreshFlag = 0;
			}
		}
    }

    final void refreshRating() {
        int evaluationCount = jobInfo.getEvaluationCount();
        double evaluationGrade = jobInfo.getEvaluationGrade();
        // A count of 0 shows the rate prompt and the no-rating state, whatever the grade. For
        // example, a count of 3 and grade 4.5 hide the prompt and show "4.5分" with 4.5 stars.
        if (evaluationCount == 0) {
            goRateText.setVisibility(View.VISIBLE);
            ratingCountText.setText(R.string.no_rating);
            ratingBar.showNoRating();
        } else {
            goRateText.setVisibility(View.GONE);
            ratingCountText.setText(evaluationGrade + "分");
            ratingBar.setRating(evaluationGrade);
            ratingBar.showRating();
        }
        // The bottom bar receives the count in both branches.
        bottomView.setRatingCount(evaluationCount);
    }

    static void reportError(JobDetailActivity activity, int errorType) {
        DialogUtils.showLoading(activity, R.string.reporting);
        // Shows the reporting dialog and sends the job id with the chosen error type. The result
        // goes to JobDetailErrorCallback.
        activity.jobBiz.errorCheckCompanyJob(activity.jobId.longValue(), errorType, new JobDetailErrorCallback(activity, activity));
    }

    static void showWelfareTags(JobDetailActivity activity) {
        // Both containers are cleared so repeated calls do not duplicate tags. Clearing
        // welfareLayout also detaches the single welfareFlow, which Android requires before it can
        // be added again. welfareList must be non-null, and empty entries get no tag.
        activity.welfareLayout.removeAllViewsInLayout();
        activity.welfareFlow.removeAllViewsInLayout();
        for (int i = 0; i < activity.welfareList.size(); i++) {
            if (!StringUtils2.isEmpty(activity.welfareList.get(i))) {
                TextView tag = new TextView(activity);
                tag.setText(activity.welfareList.get(i));
                tag.setGravity(Gravity.CENTER);
                // setTextSize(float) uses sp units, while setPadding uses pixels.
                tag.setTextSize(12.0F);
                tag.setPadding(10, 5, 10, 5);
                tag.setTextColor(activity.getResources().getColor(R.color.zp_text_gray));
                tag.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
                activity.welfareFlow.addView(tag);
            }
        }
        activity.welfareLayout.addView(activity.welfareFlow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter and unregisters the back handler that onCreate registered.
        if (imageAdapter != null) {
            imageAdapter.release();
        }
        if (jobUpdateListener != null) {
            DialogBackRegistry.unregister(jobUpdateListener);
        }
        imageScrollView.refresh();
    }

    @Override
	public void finish() {
		// Every call to finish returns RESULT_OK with both extras, so the caller always learns the
		// foot-mark flag and apply status.
		Intent intent = new Intent();
		intent.putExtra("isFootMark", footMarkFlag);
		intent.putExtra("APPLY_SUCCESS", applyStatus);
       setResult( RESULT_OK, intent);
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 moves the user's avatar to the front of the sign-up grid. For example, [A,
		// U, B] becomes [U, A, B] and the label stays the same. If U is new and 12 entries are
		// present, index 11 is dropped and the label shows signupCount + 1. headThumbUrl must be
		// non-null, because equals is called on it.
		switch(resultCode) {
		case 1:

			String headThumbUrl = LoginSession.loadInfo(this).getHeadThumbUrl();
			if (signupLayout.getVisibility() == View.GONE) {
				signupLayout.setVisibility(View.VISIBLE);
			}
			boolean isExisted = false;
			for (int i = 0; i < imageUrls.size(); i++) {
				if (headThumbUrl.equals(imageUrls.get(i))) {
					imageUrls.remove(i);
					isExisted = true;
					break;
				}
			}
			if (imageUrls.size() >= maxImageCount) {
				imageUrls.remove(maxImageCount - 1);
			}
			if (!isExisted) {
				signupCountText.setText("("+ (signupCount + 1) + ")");
			}
			imageUrls.add(0, headThumbUrl);
			imageAdapter.notifyDataSetChanged();
			applyStatus = 3;
			break;
		}
	}

    static void showErrorDialog(JobDetailActivity activity) {
        // The dialog is built once with its listener, then reused on later calls.
        if (activity.errorDialog == null) {
            String title = activity.getString(R.string.error_correction_title);
            List<String> errors = Arrays.asList(activity.getResources().getStringArray(R.array.correctErrors));
            activity.errorDialog = new ListDialog(activity, title, errors);
            activity.errorDialog.setListener(new JobDetailPageListener(activity));
        }
        activity.errorDialog.show();
    }

    // shows the guide overlay only on the first visit of this page
    static void showGuideIfFirst(JobDetailActivity activity, JobDetailInfo info) {
        PreferenceUtils2 prefs = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");
        // The flag is written true immediately after it is read, so every later call skips the
        // overlay. The overlay fills the screen above the content.
        boolean isFirst = !prefs.getBoolean(activity, "first_job_detail");
        prefs.putBoolean(activity, "first_job_detail", true);
        if (isFirst) {
            activity.bootView = new JobDetailBootView(activity);
            activity.addContentView(activity.bootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.bootView.setJobInfo(info);
        }
    }

	@Override
	protected void onStop() {
		super.onStop();
		// The overlay is removed once the activity stops, so it is not shown again after
		// returning. It always has a parent because addContentView attached it.
		if (bootView != null) {
			((ViewGroup)bootView.getParent()).removeView(bootView);
			bootView = null;
		}
	}

    static void expandJobIn(JobDetailActivity activity) {
        activity.jobInText.setVisibility(View.VISIBLE);
        activity.jobInArrow.setImageResource(R.drawable.arrow_up_gray);
    }

    static void collapseJobIn(JobDetailActivity activity) {
        activity.jobInText.setVisibility(View.GONE);
        activity.jobInArrow.setImageResource(R.drawable.arrow_down_gray);
    }

    static void expandIntroduce(JobDetailActivity activity) {
        // Expands the introduction only after introLines has been set to a non-zero value.
        if (activity.introLines != 0) {
            activity.introText.setLines(activity.introLines);
            activity.introArrow.setImageResource(R.drawable.arrow_up_gray);
            activity.introExpanded = true;
        }
    }

    static void collapseIntroduce(JobDetailActivity activity) {
        // Always returns the introduction to collapsedLines and resets introExpanded, whatever its
        // current state.
        activity.introExpanded = false;
        activity.introText.setLines(activity.collapsedLines);
        activity.introArrow.setImageResource(R.drawable.arrow_down_gray);
    }

    static void hideWelfare(JobDetailActivity activity) {
        // The separator line, title and tag area are hidden together, so no empty welfare section
        // is left behind.
        activity.welfareLine.setVisibility(View.GONE);
        activity.welfareTitle.setVisibility(View.GONE);
        activity.welfareLayout.setVisibility(View.GONE);
    }

    static void hideJobDescription(JobDetailActivity activity) {
        // Hides the description container, its separator line and its layout together.
        activity.descriptionLayout.setVisibility(View.GONE);
        activity.jobDesLine.setVisibility(View.GONE);
        activity.jobDesLayout.setVisibility(View.GONE);
    }
}
