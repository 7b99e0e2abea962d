/*
 * Shows the interview details for a job the user has signed up for, and lets the user confirm the
 * application. onCreate takes the serialized JobDetailInfo from the launching intent under
 * "job_detail" and, only when that is present, requests interview info for its job id. showJobInfo
 * fills the job card from jobDetail, looks up the interview views and attaches the click
 * listeners, then hands the SignUpInfo to showInterviewInfo. onClick opens the resume editor,
 * toggles the notices, or calls applyJob with stored coordinates. Returning from any started
 * activity requests the interview info again.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.ResumeInfo;
import com.evberio.worker.entity.net.SignUpInfo;
import com.evberio.worker.entity.net.SignUpInterviewInfo;
import com.evberio.worker.worker.my.activity.MyResumeActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 该活动做为报名后面试信息的展示页面
 *
 */
public class InterviewInfoActivity extends SessionActivity implements View.OnClickListener {

	private Intent intent;
	/**
	 * Created only in the branch of onCreate that also sets jobDetail, so it is non-null whenever
	 * jobDetail is non-null. onClick and onActivityResult rely on this by checking jobDetail
	 * before they use jobBiz.
	 */
	private ZhaopinApi jobBiz;

	JobDetailInfo jobDetail;
	/**
	 * These view fields stay null until showJobInfo looks them up. The listeners that lead to
	 * onClick are attached there after the lookups, so onClick never runs with them unassigned.
	 */
	TextView timeText, nameText, addressText, contactText, phoneText, cityText;
	TextView mobileText, noticeOneText, noticeTwoText;
	ImageView arrowImage;
	ScrollView scrollView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interview_info_activity);
		com.evberio.common.view.ActionbarView actionbar = (com.evberio.common.view.ActionbarView) findViewById(R.id.interview_actionbar);
		actionbar.setTitle(R.string.interview_info_str);

		intent = getIntent();
		// Without this extra, or when its value is null, no request is made and no click listeners
		// are ever attached.
		if (intent.hasExtra("job_detail")) {
			jobBiz = new ZhaopinApiImpl(this);
			jobDetail = (JobDetailInfo) intent.getSerializableExtra("job_detail");
			if (jobDetail != null) {
				DialogUtils.showLoading(this);
				// Only the job id keys the request. Its result goes to InterviewSignUpCallback,
				// which is a different callback class from the one onActivityResult uses.
				jobBiz.getInterviewInfo(jobDetail.getJobId(), new InterviewSignUpCallback(this, this));
			}
		}
	}

	/**
	 * Takes the activity explicitly and writes its fields directly. The job card is filled only
	 * when activity.jobDetail is non-null, but the interview views and listeners are set up in
	 * every case.
	 */
	static void showJobInfo(InterviewInfoActivity activity, SignUpInfo info) {
		activity.scrollView = (ScrollView) activity.findViewById(R.id.interview_scrollview);
		activity.scrollView.setVisibility(View.VISIBLE);
		View jobItem = activity.findViewById(R.id.interview_job_item);
		TextView locationText = (TextView) jobItem.findViewById(R.id.normal_location_txt);
		ImageView jobImage = (ImageView) jobItem.findViewById(R.id.normal_image);
		TextView companyNameText = (TextView) jobItem.findViewById(R.id.normal_comname_txt);
		View partTimeView = jobItem.findViewById(R.id.normal_part_time);
		TextView jobNameText = (TextView) jobItem.findViewById(R.id.normal_jobname_txt);
		TextView salaryText = (TextView) jobItem.findViewById(R.id.normal_salary_txt);
		ImageView recommendImage = (ImageView) jobItem.findViewById(R.id.normal_recomm_image);
		TextView distanceText = (TextView) jobItem.findViewById(R.id.normal_distanse_txt);
		ImageView authImage = (ImageView) jobItem.findViewById(R.id.normal_ren_image);
		RatingView ratingView = (RatingView) jobItem.findViewById(R.id.normal_remark_frb);
		TextView remarkText = (TextView) jobItem.findViewById(R.id.normal_remark_txt);
		ratingView.setOnChangeRatingListener(new InterviewRatingListener(activity, remarkText));
		if (activity.jobDetail != null) {
			salaryText.setText(activity.jobDetail.getSalary());
			String mapAddress = activity.jobDetail.getMapAddress();
			if (mapAddress != null) {
				// the address to show follows the "@#" separator
				if (mapAddress.contains("@#")) {
					// Only the text after the separator is shown. For example, "xx@#Main St 5"
					// splits into two parts and shows "Main St 5". "xx@#" splits into one part,
					// because String.split drops trailing empty strings, so the text is cleared. A
					// null mapAddress leaves the layout's text.
					String[] parts = mapAddress.split("@#");
					if (parts.length != 1) {
						locationText.setText(parts[1]);
					} else {
						locationText.setText("");
					}
				} else {
					locationText.setText("");
				}
			}
			double evaluationGrade = activity.jobDetail.getEvaluationGrade();
			// A grade of 0 or below counts as unrated. The stars switch to the no-rating state and
			// the remark text is hidden.
			if (evaluationGrade > 0.0) {
				ratingView.setRating(evaluationGrade);
			} else {
				ratingView.showNoRating();
				remarkText.setVisibility(View.GONE);
			}
			// Only the value 1 shows the part-time marker, and any other value hides it. The
			// recommend and auth flags below follow the same rule.
			if (activity.jobDetail.getIsPartTime() == 1) {
				partTimeView.setVisibility(View.VISIBLE);
			} else {
				partTimeView.setVisibility(View.GONE);
			}
			ratingView.setRating(evaluationGrade);
			companyNameText.setText(activity.jobDetail.getCompanyName());
			jobNameText.setText(activity.jobDetail.getJobName());
			String distance = activity.jobDetail.getDistance();
			// An empty or null distance leaves the view's text as it is, rather than showing the
			// prefix with nothing after it.
			if (!TextUtils.isEmpty(distance)) {
				distanceText.setText("距离 " + distance);
			}
			if (activity.jobDetail.getRecommendStatus() == 1) {
				recommendImage.setVisibility(View.VISIBLE);
			} else {
				recommendImage.setVisibility(View.GONE);
			}
			if (activity.jobDetail.getCompanyAuth() == 1) {
				authImage.setVisibility(View.VISIBLE);
			} else {
				authImage.setVisibility(View.GONE);
			}
			// prefer the first job image, fall back to the first company image
			String imageUrl = "";
			// Only the first entry of each list is examined. A null first entry or an empty thumb
			// URL in the job list falls through to the company list.
			if (activity.jobDetail.getJobImageList() != null && activity.jobDetail.getJobImageList().size() > 0) {
				ImageInfo imageInfo = (ImageInfo) activity.jobDetail.getJobImageList().get(0);
				if (imageInfo != null) {
					imageUrl = imageInfo.getHeadThumbUrl();
				}
			}
			if (StringUtils2.isEmpty(imageUrl) && activity.jobDetail.getComImageList() != null
					&& activity.jobDetail.getComImageList().size() > 0) {
				ImageInfo imageInfo = (ImageInfo) activity.jobDetail.getComImageList().get(0);
				if (imageInfo != null) {
					imageUrl = imageInfo.getHeadThumbUrl();
				}
			}
			// When neither list yields a URL, no image request is made. Otherwise the default
			// company drawable is decoded and passed to ImageQuery, along with its resource id and
			// the URL.
			if (!TextUtils.isEmpty(imageUrl)) {
				Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.zp_default_company);
				new ImageQuery(activity).id(jobImage)
						.image(imageUrl, true, 150, R.drawable.zp_default_company, bitmap, FileTypes.FILE_TYPES[0]);
			}
		}
		// These lookups must come before showInterviewInfo, which writes into them. They must also
		// come before the listener registrations below, because onClick reads scrollView,
		// noticeOneText, noticeTwoText and arrowImage.
		activity.noticeOneText = (TextView) activity.findViewById(R.id.notice_one_txt);
		activity.noticeTwoText = (TextView) activity.findViewById(R.id.notice_two_txt);
		activity.arrowImage = (ImageView) activity.findViewById(R.id.interview_arrow_img);
		activity.timeText = (TextView) activity.findViewById(R.id.interview_time_text);
		activity.addressText = (TextView) activity.findViewById(R.id.interview_address_text);
		activity.contactText = (TextView) activity.findViewById(R.id.interview_contact_text);
		activity.phoneText = (TextView) activity.findViewById(R.id.interview_phone_text);
		activity.nameText = (TextView) activity.findViewById(R.id.interview_name_text);
		activity.cityText = (TextView) activity.findViewById(R.id.interview_city_text);
		activity.mobileText = (TextView) activity.findViewById(R.id.interview_mobile_text);
		// INVISIBLE hides these card icons but keeps their space, so the card layout does not
		// shift.
		activity.findViewById(R.id.normal_arrow_job).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.normal_foot_icon).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.interview_resume_text).setOnClickListener(activity);
		activity.findViewById(R.id.interview_signup_btn).setOnClickListener(activity);
		activity.findViewById(R.id.interview_notice_layout).setOnClickListener(activity);
		activity.showInterviewInfo(info);
	}

	/**
	 * result must be non-null because its fields are read directly. Either part may be null and is
	 * then skipped. An empty string leaves the matching view's current text.
	 */
	final void showInterviewInfo(SignUpInfo result) {
		SignUpInterviewInfo interviewInfo = result.interviewInfo;
		ResumeInfo resumeInfo = result.resume;
		if (interviewInfo != null) {
			if (!TextUtils.isEmpty(interviewInfo.interviewTime)) {
				timeText.setText(interviewInfo.interviewTime);
			}
			if (!TextUtils.isEmpty(interviewInfo.interviewAddress)) {
				addressText.setText(interviewInfo.interviewAddress);
			}
			if (!TextUtils.isEmpty(interviewInfo.contactName)) {
				contactText.setText(interviewInfo.contactName);
			}
			if (!TextUtils.isEmpty(interviewInfo.telephone)) {
				String temp = interviewInfo.telephone;
				phoneText.setText(interviewInfo.telephone);
				// The listener is bound only when a telephone is present, and it receives that
				// number. With no number, this method gives the phone row no listener.
				findViewById(R.id.interview_phone_layout).setOnClickListener(new InterviewRemarkClickListener(this, temp));
			}
		}
		if (resumeInfo != null) {
			// gender holds the age prefix: an age of "25" gives "25岁   ". The line then reads
			// name, age and education separated by spaces, and an empty age drops that segment.
			String gender = "";
			if (!TextUtils.isEmpty(resumeInfo.age)) {
				gender = resumeInfo.age + "岁   ";
			}
			nameText.setText(resumeInfo.realName + "   " + gender + resumeInfo.education);
			cityText.setText(resumeInfo.hometownName);

			// With no mobile number only the label string is shown; otherwise the number is
			// appended to the label.
			if (TextUtils.isEmpty(resumeInfo.mobile)) {
				mobileText.setText(R.string.interview_phone_str);
			} else {
				mobileText.setText(getString(R.string.interview_phone_str) + resumeInfo.mobile);
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.interview_resume_text: {
				// 完善简历
				Intent intent = new Intent(this, MyResumeActivity.class);
				startActivityForResult(intent, 0);
				break;
			}
			case R.id.interview_notice_layout: {
				// 注意事项
				if (noticeOneText.getVisibility() == View.GONE) {
					noticeOneText.setVisibility(View.VISIBLE);
					noticeTwoText.setVisibility(View.VISIBLE);
					arrowImage.setImageResource(R.drawable.arrow_up_gray);
					scrollView.post(new InterviewScrollDownTask(InterviewInfoActivity.this));
				} else {
					arrowImage.setImageResource(R.drawable.arrow_down_gray);
					noticeOneText.setVisibility(View.GONE);
					noticeTwoText.setVisibility(View.GONE);
				}
				break;
			}
			case R.id.interview_signup_btn: {
				// 报名确认
				if (jobDetail != null) {
					// Coordinates are read as floats from the SHARE_TEMP_INFOS store. applyJob
					// takes latitude before longitude. The jobDetail check above also guarantees
					// that jobBiz exists.
					float longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lon");
					float latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lat");
					long jobId = jobDetail.getJobId();
					// The analytics event is logged before the request, whatever its outcome.
					MobclickAgent.onEvent(this, "报名确认");
					DialogUtils.showLoading(this);
					jobBiz.applyJob(jobId, latitude, longitude, new InterviewFinishCallback(this, this));
				}
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request and result code. Returning from the resume editor, the only
		// activity started here, therefore re-requests the interview info and redraws it through
		// InterviewInfoCallback.
		if (jobDetail != null) {
			DialogUtils.showLoading(this);
			jobBiz.getInterviewInfo(jobDetail.getJobId(), new InterviewInfoCallback(this, this));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
