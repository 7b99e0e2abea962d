/*
 * Binds nearby job records into two row kinds chosen per item by its intention flag. One kind is a
 * normal job row with salary, location, names, distance, rating, badges, logo and a footmark icon.
 * The other is a special entry row that shows a red dot and opens the job-wanted or login screen.
 * Rows are reused through a tag holder whose class matches the row type. release() frees the
 * loader and default logo, after which rows can't be bound.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.ViewUtils;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobNearbyInfo;

import java.util.List;

/**
 * 附近招聘适配器
 */
public final class JobAdapter extends BaseAdapter {

	private List<JobNearbyInfo> jobs;
	private LayoutInflater inflater;
	private ImageQuery imageLoader;
	private Bitmap defaultBitmap;
	/**
	 * Package-private so that JobSpecialClickListener can track events and start activities from
	 * it.
	 */
	Context context;

	public JobAdapter(List<JobNearbyInfo> jobs, Context context) {
		super();
		this.jobs = jobs;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageQuery(context);
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zp_default_company);
	}

	@Override
	public final int getCount() {
		return jobs != null ? jobs.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return getJob(position);
	}

	/**
	 * 获取招聘信息Item
	 * @param position position
	 * @return JobNearbyInfo
	 */
	private JobNearbyInfo getJob(int position) {
		return jobs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		JobNearbyInfo jobInfo = jobs.get(position);
		// An intention flag of 1 selects the special entry row (type 1). Any other value selects a
		// normal job row (type 0).
		return jobInfo.getIntentionEnable() == 1 ? 1 : 0;
	}

	@Override
	public final int getViewTypeCount() {
		// Must equal the number of types above so the list recycles a row only into an item of the
		// same type, which keeps the tag casts below valid.
		return 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		JobNearbyInfo info = getJob(position);
		int type = getItemViewType(position);
		JobHolder jobHolder = null;
		JobSpecialHolder specialHolder = null;
		if (convertView == null) {
			switch (type) {
				case 0:
					convertView = inflater.inflate(R.layout.job_normal_item, null);
					jobHolder = new JobHolder();
					jobHolder.locationText = (TextView) convertView.findViewById(R.id.normal_location_txt);
					jobHolder.logoImage = (ImageView) convertView.findViewById(R.id.normal_image);
					jobHolder.companyNameText = (TextView) convertView.findViewById(R.id.normal_comname_txt);
					jobHolder.jobNameText = (TextView) convertView.findViewById(R.id.normal_jobname_txt);
					jobHolder.salaryText = (TextView) convertView.findViewById(R.id.normal_salary_txt);
					jobHolder.recommendImage = (ImageView) convertView.findViewById(R.id.normal_recomm_image);
					jobHolder.distanceText = (TextView) convertView.findViewById(R.id.normal_distanse_txt);
					jobHolder.partTimeView = convertView.findViewById(R.id.normal_part_time);
					jobHolder.footIcon = (ImageView) convertView.findViewById(R.id.normal_foot_icon);
					jobHolder.divider = convertView.findViewById(R.id.normal_line);
					jobHolder.authImage = (ImageView) convertView.findViewById(R.id.normal_ren_image);
					jobHolder.remarkText = (TextView) convertView.findViewById(R.id.normal_remark_txt);
					jobHolder.ratingView = (RatingView) convertView.findViewById(R.id.normal_remark_frb);
					jobHolder.ratingView.setRemarkView(jobHolder.remarkText);
					convertView.setTag(jobHolder);
					break;

				case 1:
					specialHolder = new JobSpecialHolder();
					convertView = inflater.inflate(R.layout.job_sp_item, null);
					specialHolder.redDot = (ImageView) convertView.findViewById(R.id.red_point);
					RelativeLayout specialLayout = (RelativeLayout) convertView.findViewById(R.id.job_sp_layout);
					// This listener needs no position, so it is attached once at inflate and kept
					// when the row is reused.
					specialLayout.setOnClickListener(new JobSpecialClickListener(this));
					convertView.setTag(specialHolder);
					break;
			}
		} else {
			switch (type) {
				case 0:
					jobHolder = (JobHolder) convertView.getTag();
					break;

				case 1:
					specialHolder = (JobSpecialHolder) convertView.getTag();
					break;
			}
		}
		// The field is replaced with the loader returned for this row, and that loader makes this
		// bind's image calls.
		imageLoader = imageLoader.recycle(convertView);
		// item显示内容
		switch (type) {
			case 0:
				jobHolder.salaryText.setText(info.getSalary());
				// Text after "@#" is shown; a missing separator or an empty tail gives empty text.
				// A null address also gives empty text.
				if (info.getMapAddress() != null) {
					if (info.getMapAddress().contains("@#")) {
						String[] addressArr = info.getMapAddress().split("@#");
						if (addressArr.length > 1) {
							jobHolder.locationText.setText(addressArr[1]);
						} else {
							jobHolder.locationText.setText("");
						}
					} else {
						jobHolder.locationText.setText("");
					}
				} else {
					jobHolder.locationText.setText("");
				}
				// 判断是否是兼职
				if (info.getIsPartTime() == 1) {
					jobHolder.partTimeView.setVisibility(View.VISIBLE);
				} else {
					jobHolder.partTimeView.setVisibility(View.GONE);
				}
				jobHolder.companyNameText.setText(info.getCompanyName());
				jobHolder.jobNameText.setText(info.getJobName());
				jobHolder.distanceText.setText("距离 " + info.getDistance());
				double rat = info.getEvaluationGrade();
				jobHolder.ratingView.setRating(rat);
				if (rat != 0) {
					jobHolder.ratingView.showRating();
				} else {
					jobHolder.ratingView.showNoRating();
				}

				// 是否有推荐
				if (info.getRecommendStatus() == 1) {
					jobHolder.recommendImage.setVisibility(View.VISIBLE);
				} else {
					jobHolder.recommendImage.setVisibility(View.GONE);
				}
				if (info.getCompanyAuth() == 1) {
					jobHolder.authImage.setVisibility(View.VISIBLE);
				} else {
					jobHolder.authImage.setVisibility(View.GONE);
				}
				// Both a null and an empty image list show the default bitmap. Otherwise the first
				// image's thumbnail is requested at the logo view's current width, with the
				// default logo as fallback.
				if (info.getImageList() != null) {
					if (info.getImageList().isEmpty()) {
						((ImageQuery) imageLoader.id(jobHolder.logoImage)).image(defaultBitmap);
					} else {
						ImageView logoView = jobHolder.logoImage;
						imageLoader.id(logoView).image(((ImageInfo) info.getImageList().get(0)).getHeadThumbUrl(), true,
								ViewUtils.getViewWidth(logoView), R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
					}
				} else {
					((ImageQuery) imageLoader.id(jobHolder.logoImage)).image(defaultBitmap);
				}
				// 脚印标志显示
				if (info.getIsfootmark() == 1) {
					jobHolder.footIcon.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the icon's space, so the row layout stays the same whether
					// or not the job has a footmark.
					jobHolder.footIcon.setVisibility(View.INVISIBLE);
				}
				break;

			case 1:
				// The red dot shows when the intention state is 0 or 2 and is hidden for any other
				// state.
				if (info.getIntentionState() == 0 || info.getIntentionState() == 2) {
					// 红点显示
					specialHolder.redDot.setVisibility(View.VISIBLE);
				} else {
					specialHolder.redDot.setVisibility(View.GONE);
				}
				break;
		}
		return convertView;
	}

	/**
	 * After this, imageLoader is null and the default bitmap is recycled, so getView must not run
	 * again.
	 */
	public final void release() {
		if (imageLoader != null) {
			imageLoader.release();
		}
		imageLoader = null;
		if (!defaultBitmap.isRecycled()) {
			defaultBitmap.recycle();
		}
	}

	final class JobHolder {
		ImageView logoImage,recommendImage,authImage,footIcon;
		TextView companyNameText,jobNameText,salaryText,distanceText,locationText,remarkText;
		View partTimeView,divider;
		RatingView ratingView;
	}

	final class JobSpecialHolder {
		ImageView redDot;
	}
}
