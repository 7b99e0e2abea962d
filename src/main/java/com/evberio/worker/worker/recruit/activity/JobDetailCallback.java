/*
 * Fills the job detail screen from a job detail response. On status 1 with a non-null entity it
 * stores the job, coordinates, address and id, and merges job and company images. It passes the
 * job to the image strip, action bar, bottom view and rating view, then fills texts, welfare tags,
 * sign-up avatars and publish time. Finally it reveals the content, calls markFootMark and runs
 * the guide check. Other statuses show the server hint, and the loading dialog is dismissed in
 * every case.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobDetailInfo;

import java.util.Arrays;
import java.util.List;

final class JobDetailCallback extends ResponseHandler {

	final JobDetailActivity activity;
	
	JobDetailCallback(JobDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint, Object responseEntity) {
		JobDetailInfo jobInfo = (JobDetailInfo) responseEntity;
		if (statusCode == 1) {
			if (jobInfo != null) {
				activity.jobInfo = jobInfo;
				//set latitude and longitude
				activity.latitude = activity.jobInfo.getLat(); 
				activity.longitude = activity.jobInfo.getLon(); 
				activity.address = activity.jobInfo.getAddress();
				
				if (activity.jobInfo.getIsPartTime() == 1) {
					activity.partTimeImage.setVisibility(View.VISIBLE);
				} else {
					activity.partTimeImage.setVisibility(View.GONE);
				}

				activity.distanceText.setText("距离 " + activity.jobInfo.getDistance());

				// Clearing first keeps a reload from adding to images from an earlier response.
				activity.imageList.clear();
				
				List<ImageInfo> jobImgList = activity.jobInfo.getJobImageList();
				List<ImageInfo> companyImgList = activity.jobInfo.getComImageList();
				// Job images come before company images. A null list is skipped, and the divider
				// line shows only when at least one image was added.
				if(jobImgList != null) {
					activity.imageList.addAll(activity.jobInfo.getJobImageList());
				}
				if(companyImgList != null) {
					activity.imageList.addAll(companyImgList);
				}
				if(activity.imageList.size() > 0) {
					activity.imgListLine.setVisibility(View.VISIBLE);
				} else {
					activity.imgListLine.setVisibility(View.GONE);
				}
				activity.jobId = activity.jobInfo.getJobId();
				
				JobDetailInfo jobDetail = activity.jobInfo;
				
				activity.imageScrollView.setImageList(activity.imageList);
				activity.actionbar.setJobInfo(jobDetail);
				activity.bottomView.setJobInfo(jobDetail);
				activity.ratingView.setJobInfo(jobDetail);
				// set signup
				activity.signupCount = activity.jobInfo.getSignUpCount();
				// A null sign-up list keeps the earlier avatars rather than clearing them.
				if(activity.jobInfo.getSingUpList() != null) {
					activity.imageUrls.clear();
					activity.imageUrls.addAll(activity.jobInfo.getSingUpList());
				}
				activity.companyText.setText(activity.jobInfo.getCompanyName());
				// With a distance string the address reads as the distance, two spaces, then the
				// address; otherwise it is the address alone.
				if(!StringUtils2.isEmpty(activity.jobInfo.getDistances())) {
					activity.addressText.setText(activity.jobInfo.getDistances() + "  " + activity.jobInfo.getAddress());
				} else {
					activity.addressText.setText(activity.jobInfo.getAddress());
				}
				// Only genders 1 and 2 set a label; any other value leaves the gender text as it
				// was.
				switch (activity.jobInfo.getGender()) {
				case 1:
					activity.genderText.setText("性别:男");
					break;
				case 2:
					activity.genderText.setText("性别:女");

				default:
					break;
				}
				activity.refreshRating();

				activity.salaryText.setText(activity.jobInfo.getSalary());
				
				activity.jobInText.setText(activity.jobInfo.getCompanyDes());
				// The company description arrow is shown when there is text and is never hidden
				// here.
				if(!StringUtils2.isEmpty(activity.jobInfo.getCompanyDes())) {
					activity.jobInArrow.setVisibility(View.VISIBLE);
				}
				
				// An empty job description hides the section. Otherwise the line count is read in
				// a task posted to the text view, because it depends on the laid-out text.
				if(StringUtils2.isEmpty(activity.jobInfo.getJobDes())) {
					JobDetailActivity.hideJobDescription(activity);
				} else {
					activity.introText.setText(activity.jobInfo.getJobDes());
					activity.introText.post(new JobDescLineCountTask(this));
				}
				
				String jobNum = activity.jobInfo.getCompanyNum();
				// Without a company number, both the value and its title are hidden.
				if(!StringUtils2.isEmpty(jobNum)) {
					activity.jobNumText.setText(jobNum);
				} else {
					activity.jobNumText.setVisibility(View.GONE);
					activity.jobNumTitleText.setVisibility(View.GONE);
				}
				
				activity.jobNameText.setText(activity.jobInfo.getJobName());
				// Welfares arrive as one comma-separated string, so "a,b" becomes two tags.
				if(!StringUtils2.isEmpty(activity.jobInfo.getWelfares())) {
					String[] array = activity.jobInfo.getWelfares().split(",");
					activity.welfareList = Arrays.asList(array);
					JobDetailActivity.showWelfareTags(activity);
				} else {
					JobDetailActivity.hideWelfare(activity);
				}
				
				
				
				// The sign-up row hides when there are no avatars. Otherwise at most twelve are
				// kept, so a list of 15 is cut to its first 12.
				if (activity.imageUrls == null || activity.imageUrls.size() == 0) {
					activity.signupLayout.setVisibility(View.GONE);

				} else {
					activity.signupLayout.setVisibility(View.VISIBLE);
					if (activity.imageUrls.size() > 12) {
						// 取前12张
						activity.imageUrls.subList(12, activity.imageUrls.size()).clear();
					}
					activity.imageAdapter.notifyDataSetChanged();
				}
				 
				// A zero count leaves the count label unchanged.
				if (activity.signupCount != 0) {
					activity.signupCountText.setText("(" +
							activity.signupCount + ")");
				}
				
				// A time switch of 1 shows the publish label followed by 今天; any other value
				// formats publishTime through TimeUtils.
				if(1 == activity.jobInfo.getTimeSwitch()){
					activity.timeText.setText(activity.getResources().getString(R.string.job_publish) + "今天");
				} else {
					activity.timeText.setText(activity.getResources().getString(R.string.job_publish) +
										TimeUtils.formatTime(activity.jobInfo.getPublishTime() + ""));
				}
				activity.scrollView.setVisibility(View.VISIBLE);
				activity.bottomView.setVisibility(View.VISIBLE);
				JobDetailActivity.markFootMark(activity);

				// The first-visit guide is shown last, after the content.
				JobDetailActivity.showGuideIfFirst(activity, activity.jobInfo);
			}
		} else {
			ToastUtils.showToast(activity, hint);
		}
		DialogUtils.dismissLoading();
	}
}
