/*
 * Binds collected jobs to the swipe-to-delete rows of the foot_normal_item layout. Each row gets
 * its text fields, badges shown only for flags equal to 1, a rating, a company thumbnail loaded
 * through ImageQuery, the part of the map address after the separator, and the update date. The
 * default bitmap and the ImageQuery are made once in the constructor and freed by release().
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DateUtils;
import com.evberio.common.view.DelSlideAdapter;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.JobCollectionInfo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 收藏职位列表（左滑取消收藏）
 */
public final class StoreJobAdapter extends DelSlideAdapter<JobCollectionInfo> {
	/**
	 * Reassigned on each bind from recycle(), which is given the row's convertView; release() sets
	 * it to null.
	 */
	private ImageQuery imageQuery;
	/**
	 * Decoded once and shared by every row, both as the loading placeholder and as the image for
	 * jobs without pictures; release() recycles it.
	 */
	private Bitmap defaultBitmap;

	public StoreJobAdapter(Context context, List<JobCollectionInfo> jobs) {
		super(context, jobs, R.layout.foot_normal_item);
		super.init();
		imageQuery = new ImageQuery(context);
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.zp_default_company);
	}

	@Override
	public void bindView(ViewHolder holder, Object item) {
		JobCollectionInfo job = (JobCollectionInfo) item;
		imageQuery = imageQuery.recycle(holder.getConvertView());
		holder.setText(R.id.normal_jobname_txt, job.getJobName());
		holder.setText(R.id.normal_comname_txt, job.getCompanyName());
		holder.setText(R.id.normal_salary_txt, job.getSalary());
		holder.setText(R.id.normal_distanse_txt, "距离 " + job.getDistance());
		holder.getView(R.id.normal_foot_icon).setVisibility(View.INVISIBLE);
		holder.getView(R.id.foot_normal_choose_icon).setVisibility(View.GONE);
		holder.getView(R.id.normal_part_time).setVisibility(
				job.getIsPartTime() == 1 ? View.VISIBLE : View.GONE);
		holder.getView(R.id.normal_recomm_image).setVisibility(
				job.getRecommendStatus() == 1 ? View.VISIBLE : View.GONE);
		holder.getView(R.id.normal_ren_image).setVisibility(
				job.getCompanyAuth() == 1 ? View.VISIBLE : View.GONE);

		RatingView ratingView = holder.getView(R.id.normal_remark_frb);
		ratingView.setRemarkView((TextView) holder.getView(R.id.normal_remark_txt));
		ratingView.setRating(job.getEvaluationGrade());
		// A grade of 0 counts as not rated, so the view shows its no-rating state instead of zero
		// stars.
		if (job.getEvaluationGrade() != 0) {
			ratingView.showRating();
		} else {
			ratingView.showNoRating();
		}

		ImageView headImage = holder.getView(R.id.normal_image);
		// Only the first image's thumbnail is shown; a null or empty image list falls back to the
		// default bitmap.
		if (job.getImageList() != null && job.getImageList().size() > 0) {
			imageQuery.id(headImage).image(job.getImageList().get(0).getHeadThumbUrl(), true,
					150, R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
		} else {
			imageQuery.id(headImage).image(defaultBitmap);
		}

		// 地址格式 "A@#B"，显示 B
		String location = "";
		// "A@#B" splits into ["A","B"] and B is shown. An address without the separator shows
		// empty text, and so does "A@#", because split drops trailing empty strings and leaves
		// only ["A"].
		if (job.getMapAddress() != null && job.getMapAddress().contains("@#")) {
			String[] address = job.getMapAddress().split("@#");
			if (address.length > 1) {
				location = address[1];
			}
		}
		holder.setText(R.id.normal_location_txt, location);

		TextView timeText = holder.getView(R.id.foot_job_time);
		// An update time of 0 or below hides the date instead of formatting it.
		if (job.getUpdateTime() > 0) {
			timeText.setText(DateUtils.formatDate(job.getUpdateTime(), new SimpleDateFormat("yyyy-MM-dd")));
			timeText.setVisibility(View.VISIBLE);
		} else {
			timeText.setVisibility(View.GONE);
		}
	}

	/**
	 * 释放图片资源
	 */
	public void release() {
		// After this call bindView would dereference a null imageQuery, so it belongs only where
		// the list is no longer shown.
		defaultBitmap.recycle();
		imageQuery.clear();
		imageQuery = null;
	}
}
