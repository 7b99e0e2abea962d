/*
 * Binds nearby job entries to job_normal_item rows, reusing recycled rows through a ViewHolder
 * kept in each row's tag. Before binding, each getView call replaces the shared ImageQuery field
 * with the result of recycle(contentView). This variant has no part-time marker. It hides the
 * image slot when an entry has no image list, and it requests thumbnails at the width
 * ViewUtils.getViewWidth reports instead of a fixed size. release() clears the last loader
 * assigned and recycles the shared default bitmap.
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
import com.evberio.common.utils.ViewUtils;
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
public final class NearbyJobCompactAdapter extends BaseAdapter {

	/** 任职列表数据源 * */
	private List<JobNearbyInfo> jobs;

	/** 布局填充器 * */
	private LayoutInflater inflater;

	/** 图片加载器 * */
	private ImageQuery imageQuery;

	/** 默认图片 */
	private Bitmap defaultBitmap;

	/**
	 * 依据数据源和上下文创建适配器
	 * 
	 * @param list
	 * @param context
	 */
	public NearbyJobCompactAdapter(final List<JobNearbyInfo> list, final Context context) {
		// Kept by reference, not copied; edits to the caller's list show after
		// notifyDataSetChanged.
		jobs = list;

		inflater = LayoutInflater.from(context);
		imageQuery = new ImageQuery(context);

		defaultBitmap = BitmapFactory.decodeResource(
				context.getResources(),
				R.drawable.zp_default_company);
	}

	public int getCount() {
		// A null list is reported as zero rows, so getView and getJob are not reached then.
		return jobs == null ? 0 : jobs.size();
	}

	public Object getItem(final int i) {
		return getJob(i);
	}

	private JobNearbyInfo getJob(final int i) {
		return jobs.get(i);
	}

	public long getItemId(final int i) {
		// The position is used as the id, so an entry's id shifts when items before it change.
		return i;
	}

	public View getView(final int position, View contentView, final ViewGroup parent) {
		ViewHolder holder = null;
		JobNearbyInfo jobNearbyInfo = getJob(position);

		// Inflation and view lookups happen only for a fresh row; a recycled row brings its holder
		// back through getTag.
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
			holder.footIconView = (ImageView) contentView.findViewById(R.id.normal_foot_icon);

			holder.lineView = contentView.findViewById(R.id.normal_line);

			holder.authImage = (ImageView) contentView.findViewById(R.id.normal_ren_image);

			holder.remarkText = (TextView) contentView.findViewById(R.id.normal_remark_txt);
			holder.ratingView = (RatingView) contentView.findViewById(R.id.normal_remark_frb);
			// Done once per inflated row, so the rating view keeps the same remark text through
			// recycling.
			holder.ratingView.setRemarkView(holder.remarkText);

			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		// 将图片加载器与当前视图关联
		imageQuery = imageQuery.recycle(contentView);

		// temp is reused further down for the distance label.
		String temp = jobNearbyInfo.getSalary();
		holder.salaryText.setText(temp);

		// 显示地点
		if (jobNearbyInfo.getMapAddress() != null) {
			// The second part after "@#" is shown. "A@#B" shows "B", while "A@#" gives an empty
			// label. A null address gives an empty label.
			if (jobNearbyInfo.getMapAddress().contains("@#")) {
				String[] map = jobNearbyInfo.getMapAddress()
						.split("@#");
				if (map.length > 1) {
					holder.locationText.setText(map[1]);
				} else {
					holder.locationText.setText("");
				}
			} else {
				holder.locationText.setText("");
			}
		} else {
			holder.locationText.setText("");
		}
		holder.companyNameText.setText(jobNearbyInfo.getCompanyName());
		holder.jobNameText.setText(jobNearbyInfo.getJobName());
		temp = "距离 ";
		temp += jobNearbyInfo.getDistance();
		// Gives "距离 " followed by the distance, so "1.2km" becomes "距离 1.2km".
		holder.distanceText.setText(temp);

		// 设置评分
		double rating = jobNearbyInfo.getEvaluationGrade();
		holder.ratingView.setRating(rating);
		// An exact 0 grade shows the no-rating state; any non-zero grade, such as 4.0, shows the
		// rating just set.
		if (rating != 0)
			holder.ratingView.showRating();
		else
			holder.ratingView.showNoRating();

		if (jobNearbyInfo.getRecommendStatus() == 1) {
			// Both branches set visibility, because a recycled row may still show the previous
			// entry's marker.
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

		// 职位图片集合为空，说明没有，设置默认图片
		if (jobNearbyInfo.getImageList() != null) {
			// Made visible again each time, since a recycled row may have been hidden for an entry
			// with a null image list.
			holder.imageView.setVisibility(View.VISIBLE);
			if (jobNearbyInfo.getImageList().isEmpty()) {
				imageQuery.id(holder.imageView)
						.image(defaultBitmap);
			} else {
				// Only the first image's thumbnail is shown, sized to the image view's current
				// width.
				imageQuery.id(holder.imageView)
						.image(((ImageInfo) jobNearbyInfo
								.getImageList().get(0)).getHeadThumbUrl()

								, true, ViewUtils.getViewWidth(holder.imageView),
								R.drawable.zp_default_company,
								defaultBitmap, FileTypes.FILE_TYPES[0]);
			}
		} else {
			// 隐藏图片
			holder.imageView.setVisibility(View.GONE);
		}

		if (jobNearbyInfo.getIsfootmark() == 1) {
			holder.footIconView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so rows with and without it line up.
			holder.footIconView.setVisibility(View.INVISIBLE);
		}

		return contentView;
	}

	/** 释放资源 **/
	public void release() {
		if (imageQuery != null)
			imageQuery.clear();
		imageQuery = null;
		// Guarded so that a repeated release() does not recycle the bitmap again; imageQuery is
		// null by then and is skipped.
		if (!defaultBitmap.isRecycled())
			defaultBitmap.recycle();
	}

	/**
	 * One holder per inflated row, attached as the row's tag so getView can rebind without
	 * lookups.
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

		/** 距离 */
		TextView distanceText;

		/** 脚印Icon **/
		ImageView footIconView;

		View lineView;

		/** 认证标志 **/
		ImageView authImage;

		/** 评分**/
		TextView remarkText;

		/** 评分标准 **/
		RatingView ratingView;

		/** 推荐标志 **/
		ImageView recommendImage;
	}

}
