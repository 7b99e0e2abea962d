/*
 * Adapts the user's collected jobs to rows of foot_normal_item, showing the same job fields as the
 * applied list plus a selection checkbox and a date header. Each row is inflated once, its child
 * views are cached in a ViewHolder stored as the view's tag, and later binds reuse it. A tap on a
 * row's main layout goes through ItemClickListener to the OnPositionClickListener given to the
 * constructor. The date shows on the first row and otherwise depends on getDayGap, which compares
 * the row's day with the row above using the shared calendar.
 */
package com.evberio.worker.worker.my.adapter;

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
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.JobCollectionInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public final class JobCollectionAdapter extends BaseAdapter {

    private Context context;
    private List<JobCollectionInfo> jobs;
    private LayoutInflater inflater;
    private ImageQuery imageQuery;
    private Bitmap defaultBitmap;
    /**
     * Shared by every getDayGap call, so no Calendar is created per row.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Package-visible so that ItemClickListener can call it; it is set once in the constructor.
     */
    OnPositionClickListener listener;

    /**
     * @param jobs    工作列表
     */
    public JobCollectionAdapter(List<JobCollectionInfo> jobs,
                                Context context, OnPositionClickListener listener) {
        this.jobs = jobs;
        inflater = LayoutInflater.from(context);
        imageQuery = new ImageQuery(context);
        defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.zp_default_company);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return jobs != null ? jobs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getJob(position);
    }

    private JobCollectionInfo getJob(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The query is recycled against the incoming view before a new row may be inflated. For a
        // new row, convertView is still null at this point.
        imageQuery = imageQuery.recycle(convertView);
        JobCollectionInfo collectionInfo = getJob(position);

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the list does not supply layout params for the row's
            // root.
            convertView = inflater.inflate(R.layout.foot_normal_item, null);
            holder = new ViewHolder();

            holder.headImage = (ImageView) convertView
                    .findViewById(R.id.normal_image);
            holder.footIcon = (ImageView) convertView
                    .findViewById(R.id.normal_foot_icon);
            holder.companyNameText = (TextView) convertView
                    .findViewById(R.id.normal_comname_txt);
            holder.jobNameText = (TextView) convertView
                    .findViewById(R.id.normal_jobname_txt);
            holder.salaryText = (TextView) convertView
                    .findViewById(R.id.normal_salary_txt);
            holder.recommendImage = (ImageView) convertView
                    .findViewById(R.id.normal_recomm_image);
            holder.distanceText = (TextView) convertView
                    .findViewById(R.id.normal_distanse_txt);
            holder.partTimeView = (View) convertView
                    .findViewById(R.id.normal_part_time);

            holder.lineView = (View) convertView.findViewById(R.id.normal_line);
            holder.chooseCheckBox = (CheckBox) convertView
                    .findViewById(R.id.foot_normal_choose_icon);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.foot_job_time);
            holder.mainLayout = (RelativeLayout) convertView
                    .findViewById(R.id.foot_normal_main_layout);
            holder.renImage = (ImageView) convertView
                    .findViewById(R.id.normal_ren_image);
            holder.locationText = (TextView) convertView
                    .findViewById(R.id.normal_location_txt);
            holder.remarkText = (TextView) convertView
                    .findViewById(R.id.normal_remark_txt);
            holder.ratingView = (RatingView) convertView
                    .findViewById(R.id.normal_remark_frb);

            // The remark text view is linked to the rating widget once per inflated row, because
            // the pair never changes for that view.
            holder.ratingView.setRemarkView(holder.remarkText);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (collectionInfo.getIsPartTime() == 1) {
            holder.partTimeView.setVisibility(View.VISIBLE);
        } else {
            holder.partTimeView.setVisibility(View.GONE);
        }

        holder.footIcon.setVisibility(View.INVISIBLE);

        holder.salaryText.setText(collectionInfo.getSalary());
        holder.companyNameText.setText(collectionInfo.getCompanyName());
        holder.jobNameText.setText(collectionInfo.getJobName());
        // Distance is prefixed with "距离 ", so "2km" is shown as "距离 2km".
        holder.distanceText.setText("距离 " + collectionInfo.getDistance());

        //remark得分 星的颜色
        double evaluationGrade = collectionInfo.getEvaluationGrade();

        holder.ratingView.setRating(evaluationGrade);
        if (evaluationGrade != 0) {
            holder.ratingView.showRating();
        } else {
            holder.ratingView.showNoRating();
        }


        // The recommend and auth badges here need the exact value 1, not just any positive number.
        if (collectionInfo.getRecommendStatus() == 1) {
            holder.recommendImage.setVisibility(View.VISIBLE);
        } else {
            holder.recommendImage.setVisibility(View.GONE);
        }

        if (collectionInfo.getCompanyAuth() == 1) {
            holder.renImage.setVisibility(View.VISIBLE);
        } else {
            holder.renImage.setVisibility(View.GONE);
        }

        //设置公司图片
        if (collectionInfo.getImageList() != null && collectionInfo.getImageList().size() > 0) {
            String url = collectionInfo.getImageList().get(0)
                    .getHeadThumbUrl();
            // The image loads at a fixed width of 150 rather than the view's width. Unlike the
            // applied list, the URL is passed to the loader even when it is empty.
            imageQuery.id(holder.headImage)
                    .image(url,
                            true,
                            150, R.drawable.zp_default_company, defaultBitmap,
                            FileTypes.FILE_TYPES[0]);
        } else {
            imageQuery.id(holder.headImage).image(defaultBitmap);
        }

        // Same address rule as JobApplyAdapter: only the text after the first "@#" is shown, and
        // otherwise the text is empty.
        if (collectionInfo.getMapAddress() != null) {
            if (collectionInfo.getMapAddress().contains("@#")) {
                String[] address = collectionInfo.getMapAddress().split("@#");
                if(address.length>1){
                    holder.locationText.setText(address[1]);
                }else{
                    holder.locationText.setText("");
                }

            } else {
                holder.locationText.setText("");
            }
        } else {
            holder.locationText.setText("");
        }

        // isSelect sets the check state and isDel sets its visibility, so the box appears only
        // while isDel is true.
        if (collectionInfo.isSelect()) {
            holder.chooseCheckBox.setChecked(true);
        } else {
            holder.chooseCheckBox.setChecked(false);
        }

        //选择取消收藏的工作
        holder.mainLayout.setOnClickListener(new ItemClickListener(this, position));

        // A positive update time is formatted as yyyy-MM-dd. The visibility set here is then
        // overridden by the position check below, which decides the final state.
        if (collectionInfo.getUpdateTime() > 0) {
            holder.timeText.setText(DateUtils.formatDate(collectionInfo.getUpdateTime(), new SimpleDateFormat("yyyy-MM-dd")));
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        //同一天数据是否显示时间
        if (position > 0) {
            // Compares this row's day with the previous row's. If both fall on the same day, the
            // gap is 0 and the date is hidden. If the previous row is one day later, the gap is
            // 86,400,000 ms, which is not below one day, so the date shows.
            Date pDate = new Date(jobs.get(position - 1).getUpdateTime());
            Date cDate = new Date(collectionInfo.getUpdateTime());
            long days = getDayGap(cDate, pDate);
            if (days < 24 * 60 * 60 * 1000) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
            }
        } else {
            // The first row always shows its date.
            holder.timeText.setVisibility(View.VISIBLE);
        }


        if (collectionInfo.isDel()) {
            holder.chooseCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.chooseCheckBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /*
     * 获取两个日期（按天取整）之间相差的毫秒数
     */
    private long getDayGap(Date currDate, Date pastDate) {

        // Stays 0 if parsing fails, which makes the caller hide the date.
        long result = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and re-parsing as yyyy-MM-dd drops the time of day, so 09:00 and 23:00 on
            // one date map to the same midnight.
            Date d1 = sdf.parse(sdf.format(currDate));
            Date d2 = sdf.parse(sdf.format(pastDate));

            calendar.setTime(d1);
            long timeInMillis1 = calendar.getTimeInMillis();
            calendar.setTime(d2);
            long timeInMillis2 = calendar.getTimeInMillis();
            // The past date minus the current date: a past date one calendar day later than the
            // current date gives +86,400,000 ms.
            result = timeInMillis2 - timeInMillis1;

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Caches the child views of one inflated row; it is stored as the row's tag and fetched again
     * when the row is reused.
     */
    final class ViewHolder {
        ImageView headImage;
        ImageView footIcon;
        TextView jobNameText;
        TextView companyNameText;

        TextView salaryText;

        ImageView recommendImage;
        TextView distanceText;
        RatingView ratingView;
        View partTimeView;
        TextView locationText;
        TextView remarkText;
        View lineView;
        CheckBox chooseCheckBox;
        TextView timeText;//时间
        RelativeLayout mainLayout;
        ImageView renImage;//认证图标
    }


    /**
     * Receives the position of a tapped row; the adapter itself does not change any selection.
     */
    public interface OnPositionClickListener {
        public void onItemClick(int position);
    }

    /**
     * 释放图片资源
     */
    public void release() {
        // There are no null checks here, so call this once, after the list stops drawing, since
        // getView also uses imageQuery.
        defaultBitmap.recycle();
        imageQuery.clear();
        imageQuery = null;
    }

}
