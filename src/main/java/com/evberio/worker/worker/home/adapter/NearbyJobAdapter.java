/*
 * Binds a list of nearby job entries to rows of the job_normal_item layout. getView inflates a row
 * only when it is not given a recycled one, and caches the row's child views in a ViewHolder
 * stored as the row's tag. It then refills every child from the entry at that position on each
 * call. Images go through one shared ImageQuery, with a company bitmap decoded once as placeholder
 * and fallback. release() clears and drops the loader and recycles that bitmap.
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
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobNearbyInfo;

import java.util.List;

/**
 * 附近任职列表适配器
 * 
 */
public final class NearbyJobAdapter extends BaseAdapter {

	/** 任职列表数据源 * */
	private List<JobNearbyInfo> jobs;

	/** 布局填充器 * */
	private LayoutInflater inflater;

	/** 图片加载器 * */
	private ImageQuery imageQuery;

	/**
	 * Decoded once in the constructor and shared by every row as both placeholder and fallback
	 * image; release() recycles it.
	 */
	private Bitmap defaultBitmap;

	/**
	 * 依据数据源和上下文创建适配器
	 * 
	 * @param list
	 * @param context
	 */
	public NearbyJobAdapter(List<JobNearbyInfo> list, Context context) {
		// The list is kept by reference, not copied, so later changes to it appear after
		// notifyDataSetChanged.
		this.jobs = list;

		inflater = LayoutInflater.from(context);
		imageQuery = new ImageQuery(context);

		defaultBitmap = BitmapFactory.decodeResource(
				context.getResources(),
				R.drawable.zp_default_company);
	}

	public final int getCount() {
		// A null list counts as empty, so the widget shows no rows and never asks getJob for an
		// item.
		return this.jobs == null ? 0 : this.jobs.size();
	}

	public final Object getItem(int i) {
		return getJob(i);
	}

	private JobNearbyInfo getJob(int i) {
		// No range check here; the index must lie within 0 to size-1, or List.get throws.
		return this.jobs.get(i);
	}

	public final long getItemId(int i) {
		// The position doubles as the id, so ids change whenever entries are inserted or removed
		// before it.
		return i;
	}

	public final View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder = null;
		JobNearbyInfo jobNearbyInfo = getJob(position);

		// A new row is built only when the widget has no recycled row to offer. Otherwise the
		// holder cached in the tag is reused, which skips the findViewById lookups.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.job_normal_item, null);

			holder = new ViewHolder();

			holder.locationText = (TextView) contentView.findViewById(R.id.normal_location_txt);
			holder.imageView = (ImageView) contentView.findViewById(R.id.normal_image);
			holder.companyNameText = (TextView) contentView.findViewById(R.id.normal_comname_txt);
			holder.jobNameText = (TextView) contentView.findViewById(R.id.normal_jobname_txt);
			holder.salaryText = (TextView) contentView.findViewById(R.id.normal_salary_txt);

			holder.recommendImage = (ImageView) contentView.findViewById(R.id.normal_recomm_image);

			holder.distanceText = (TextView) contentView.findViewById(R.id.normal_distanse_txt);
			holder.partTimeView = contentView.findViewById(R.id.normal_part_time);
			holder.footIconView = (ImageView) contentView.findViewById(R.id.normal_foot_icon);
			holder.lineView = contentView.findViewById(R.id.normal_line);

			holder.authImage = (ImageView) contentView.findViewById(R.id.normal_ren_image);

			holder.remarkText = (TextView) contentView.findViewById(R.id.normal_remark_txt);
			holder.ratingView = (RatingView) contentView.findViewById(R.id.normal_remark_frb);
			// Links the rating view to its remark text once per inflated row, so the pairing stays
			// in place when the row is recycled.
			holder.ratingView.setRemarkView(holder.remarkText);

			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		// Every flag below sets visibility in both branches, because a recycled row still carries
		// the previous entry's state.
		if (jobNearbyInfo.getIsPartTime() == 1) {

			holder.partTimeView.setVisibility(View.VISIBLE);
		} else {

			holder.partTimeView.setVisibility(View.GONE);
		}

		holder.salaryText.setText(jobNearbyInfo.getSalary());
		holder.companyNameText.setText(jobNearbyInfo.getCompanyName());
		holder.jobNameText.setText(jobNearbyInfo.getJobName());
		// The distance is appended after the prefix and a space, so a value "500m" reads "距离
		// 500m".
		holder.distanceText.setText("距离 "
				+ jobNearbyInfo.getDistance());

		// 设置评分
		double rating = jobNearbyInfo.getEvaluationGrade();
		holder.ratingView.setRating(rating);
		// Only an exact 0 grade selects the no-rating display; any other value, such as 3.5, shows
		// the rating set just above.
		if (rating != 0)
			holder.ratingView.showRating();
		else
			holder.ratingView.showNoRating();

		if (jobNearbyInfo.getRecommendStatus() == 1) {
			holder.recommendImage.setVisibility(View.VISIBLE);
		} else {
			holder.recommendImage.setVisibility(View.GONE);
		}
		// 认证标志
		if (jobNearbyInfo.getCompanyAuth() == 1) {
			holder.authImage.setVisibility(View.VISIBLE);
		} else {
			holder.authImage.setVisibility(View.GONE);
		}

		// 设置图片
		// 职位图片集合不为空，有图片，显示出来；
		// 职位图片集合为空，没有图片，设置为公司默认图片；
		if (!jobNearbyInfo.getImageList().isEmpty()) {
			// 设置图片
			imageQuery.id(holder.imageView).image(((ImageInfo) jobNearbyInfo
					.getImageList().get(0)).getHeadThumbUrl()

					, true, 150, R.drawable.zp_default_company, defaultBitmap
							, FileTypes.FILE_TYPES[0]);

		} else {
			// Setting the default bitmap directly also replaces any thumbnail a recycled row was
			// still showing.
			imageQuery.id(holder.imageView)
					.image(defaultBitmap);
		}

		// 可见度处理
		if (jobNearbyInfo.getIsfootmark() == 1) {
			holder.footIconView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike the GONE used for other flags, keeps the icon's space so the row
			// layout does not shift.
			holder.footIconView.setVisibility(View.INVISIBLE);
		}

		// 显示地点
		if (jobNearbyInfo.getMapAddress() != null) {
			// The second part after "@#" is shown. "A@#B" shows "B", while "A@#" splits into one
			// part and gives an empty label. A null address also gives an empty label.
			if (jobNearbyInfo.getMapAddress().contains("@#")) {
				String[] map = jobNearbyInfo.getMapAddress()
						.split("@#");
				if (map.length > 1) {
					holder.locationText.setText(map[1]);
				} else {
					holder.locationText.setText("");
				}
			} else
				holder.locationText.setText("");
		} else {
			holder.locationText.setText("");
		}
		return contentView;
	}

	/** 释放资源 **/
	public final void release() {
		if (imageQuery != null)
			imageQuery.clear();
		imageQuery = null;
		// The isRecycled check lets release() run more than once, and imageQuery is skipped then
		// because it is already null.
		if (!defaultBitmap.isRecycled())
			defaultBitmap.recycle();
	}

	/**
	 * Caches the child views of one inflated row, so getView can refill them without searching the
	 * view tree again.
	 */
	final class ViewHolder {

		/** 地点 **/
		TextView locationText;

		/** 图片 **/
		ImageView imageView;

		/** 公司名称 **/
		TextView companyNameText;

		/** 职位名称 **/
		TextView jobNameText;

		/** 薪资**/
		TextView salaryText;

		/** 推荐标志 **/
		ImageView recommendImage;

		/** 距离 */
		TextView distanceText;

		/** 兼职View **/
		View partTimeView;

		/** 脚印Icon **/
		ImageView footIconView;

		View lineView;

		/** 认证标志 **/
		ImageView authImage;

		/** 打分**/
		TextView remarkText;

		/** 打分分数标准 **/
		RatingView ratingView;
	}

}
