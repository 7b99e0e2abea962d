/*
 * Binds a list of collected job records into reusable rows: salary, names, distance, rating,
 * badges, logo, location and an update date. A tag holder built on first inflate is reused through
 * convertView. A shared calendar compares each row's day with the row above so the date shows only
 * at a day change. A selection checkbox is shown when a record's delete flag is set. Each row's
 * click area reports its position to the listener. release() frees the image loader and the
 * default logo, and getView must not run after it.
 */
package com.evberio.worker.worker.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DateUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.JobCollectionInfo;
import com.evberio.worker.entity.net.ImageInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 脚印列表适配器
 */
@SuppressLint("SimpleDateFormat")
public final class FootmarkAdapter extends BaseAdapter {
	/**
	 * Package-private so that FootmarkClickListener can forward clicks to it.
	 */
	FootmarkItemListener listener;
	private List<JobCollectionInfo> footmarks;
	private LayoutInflater inflater;
	private ImageQuery imageLoader;
	private Bitmap defaultBitmap;
	private Context context;
	/**
	 * Shared by every daysBetween call, which sets its time, so it holds no value between calls.
	 */
	private Calendar calendar = Calendar.getInstance();

	public FootmarkAdapter(List<JobCollectionInfo> footmarks, Context context, FootmarkItemListener listener) {
		this.footmarks = footmarks;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageQuery(context);
		// Decoded once and used for every row without a logo URL, and also passed to the loader as
		// the fallback for failed loads.
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zp_default_company);
		this.context=context;
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		return footmarks != null ? footmarks.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return getFootmark(position);
	}

	/**
	 * 获取脚印
	 */
	private JobCollectionInfo getFootmark(int position) {
		return footmarks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change when the list is reordered or items are removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The list must be non-null here even though getCount tolerates null, because getView only
		// runs for counts above zero.
		JobCollectionInfo footmarkInfo = getFootmark(position);
		FootmarkHolder holder;
		View view;
		if(convertView==null){
			// Inflating with a null parent creates a fresh row. Each new row gets a holder that
			// caches its views, so reused rows skip findViewById.
			view = inflater.inflate(R.layout.foot_normal_item,null);
			holder=new FootmarkHolder();
			holder.logoImage=(ImageView)view.findViewById(R.id.normal_image);
			holder.companyNameText=(TextView)view.findViewById(R.id.normal_comname_txt);
			holder.jobNameText=(TextView)view.findViewById(R.id.normal_jobname_txt);
			holder.salaryText=(TextView)view.findViewById(R.id.normal_salary_txt);
			holder.recommendImage=(ImageView)view.findViewById(R.id.normal_recomm_image);
			holder.distanceText=(TextView)view.findViewById(R.id.normal_distanse_txt);
			holder.partTimeView=view.findViewById(R.id.normal_part_time);
			holder.divider=view.findViewById(R.id.normal_line);
			holder.chooseCheckBox=(CheckBox)view.findViewById(R.id.foot_normal_choose_icon);
			holder.timeText=(TextView)view.findViewById(R.id.foot_job_time);
			holder.mainLayout=(RelativeLayout)view.findViewById(R.id.foot_normal_main_layout);
			holder.locationText=(TextView)view.findViewById(R.id.normal_location_txt);
			holder.authImage=(ImageView)view.findViewById(R.id.normal_ren_image);
			holder.remarkText=(TextView)view.findViewById(R.id.normal_remark_txt);
			holder.ratingView=(RatingView)view.findViewById(R.id.normal_remark_frb);
			// Links the rating view to the remark text view so it can drive that label as well.
			holder.ratingView.setRemarkView(holder.remarkText);
			view.setTag(holder);
		} else {
			view=convertView;
			holder=(FootmarkHolder)view.getTag();
		}
		// Addresses look like "a@#b" and the part after "@#" is shown. "a@#" splits into one
		// element, since split drops trailing empties, and gives empty text. A null address hides
		// the location text.
		if (footmarkInfo.getMapAddress()!=null) {
			if (footmarkInfo.getMapAddress().contains("@#")) {
				holder.locationText.setVisibility(View.VISIBLE);
				String[] addressArr=footmarkInfo.getMapAddress().split("@#");
				if (addressArr.length<=1) {
					holder.locationText.setText("");
				} else {
					holder.locationText.setText(addressArr[1]);
				}
			} else {
				holder.locationText.setVisibility(View.GONE);
			}
		} else {
			holder.locationText.setVisibility(View.GONE);
		}
		if (footmarkInfo.getIsPartTime() == 1) {
			holder.partTimeView.setVisibility(View.VISIBLE);
		} else {
			holder.partTimeView.setVisibility(View.GONE);
		}
		holder.salaryText.setText(footmarkInfo.getSalary());
		holder.companyNameText.setText(footmarkInfo.getCompanyName());
		holder.jobNameText.setText(footmarkInfo.getJobName());
		holder.distanceText.setText("距离 " + footmarkInfo.getDistance());
		double rat = footmarkInfo.getEvaluationGrade();
		holder.ratingView.setRating(rat);
		// A grade of exactly 0 counts as unrated and shows the no-rating state instead of zero
		// stars.
		if (rat !=0) {
			holder.ratingView.showRating();
		} else {
			holder.ratingView.showNoRating();
		}

		if (footmarkInfo.getRecommendStatus() == 1) {
			holder.recommendImage.setVisibility(View.VISIBLE);
		} else {
			holder.recommendImage.setVisibility(View.GONE);
		}
		if (footmarkInfo.getCompanyAuth() == 1) {
			holder.authImage.setVisibility(View.VISIBLE);
		} else {
			holder.authImage.setVisibility(View.GONE);
		}
		// Only the first image is used, at a requested size of 150 with the default logo as
		// fallback. An empty list or an empty thumbnail URL shows the default bitmap directly.
		if (!footmarkInfo.getImageList().isEmpty()) {
			ImageView logoView = holder.logoImage;
			if (!StringUtils2.isEmpty(((ImageInfo) footmarkInfo.getImageList().get(0)).getHeadThumbUrl())) {
				imageLoader.id(logoView).image(((ImageInfo) footmarkInfo.getImageList().get(0)).getHeadThumbUrl(), true, 150,
						R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
			} else {
				((ImageQuery) imageLoader.id(logoView)).image(defaultBitmap);
			}
		} else {
			((ImageQuery) imageLoader.id(holder.logoImage)).image(defaultBitmap);
		}
		// 删除脚印多选
		if (footmarkInfo.isSelect()) {
			// Every branch sets the check state and visibility, so a reused row never keeps state
			// from an earlier record.
			holder.chooseCheckBox.setChecked(true);
		} else {
			holder.chooseCheckBox.setChecked(false);
		}
		// A new listener is built on each bind, so a recycled row always reports the position it
		// was last bound to.
		holder.mainLayout.setOnClickListener(new FootmarkClickListener(this,position));
		// A time of 0 or less hides the date.
		if (footmarkInfo.getUpdateTime()>0) {
			long time=footmarkInfo.getUpdateTime();
			holder.timeText.setText(DateUtils.formatDate(time,new SimpleDateFormat("yyyy-MM-dd")));
			holder.timeText.setVisibility(View.VISIBLE);
		} else {
			holder.timeText.setVisibility(View.GONE);
		}
		// 与上一条相差不足一天时不重复显示日期
		if (position>0) {
			Date date=new Date(footmarkInfo.getUpdateTime());
			Date beforeDate=new Date(footmarks.get(position-1).getUpdateTime());
			if (daysBetween(date,beforeDate)<86400000L) {
				holder.timeText.setVisibility(View.GONE);
			} else {
				// Repeats the positive-time rule from above because the day check may have hidden
				// the view in this same bind.
				holder.timeText.setVisibility(footmarkInfo.getUpdateTime()>0 ? View.VISIBLE : View.GONE);
			}
		} else {
			// The first row has no row above it, so only the positive-time rule decides whether
			// its date shows.
			holder.timeText.setVisibility(footmarkInfo.getUpdateTime()>0 ? View.VISIBLE : View.GONE);
		}
		// 删除脚印多选
		if (footmarkInfo.isDel()) {
			holder.chooseCheckBox.setVisibility(View.VISIBLE);
		} else {
			holder.chooseCheckBox.setVisibility(View.GONE);
		}
		return view;
	}
	// 获取时间差
	private long daysBetween(Date smdate,Date bdate) {
		long time2=0;
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			smdate=sdf.parse(sdf.format(smdate));
			bdate=sdf.parse(sdf.format(bdate));
			calendar.setTime(smdate);
			long time1=calendar.getTimeInMillis();
			calendar.setTime(bdate);
			time2=calendar.getTimeInMillis();
			return time2-time1;
		} catch (Exception e) {
		}
		return time2;
	}

	/**
	 * Once imageLoader is nulled and the bitmap recycled, the adapter cannot bind rows, so this
	 * belongs at the end of the list's life.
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

	/**
	 * Caches a row's child views; it is stored as the row tag and read back when the row is
	 * reused.
	 */
	final class FootmarkHolder {
		ImageView logoImage,recommendImage,authImage;
		TextView companyNameText,jobNameText,salaryText,distanceText,timeText,locationText,remarkText;
		View partTimeView,divider;
		CheckBox chooseCheckBox;
		RelativeLayout mainLayout;
		RatingView ratingView;
	}
	/**
	 * 点击监听
	 *
	 */
	public interface FootmarkItemListener {

		void onItemClick(int position);
	}
}
