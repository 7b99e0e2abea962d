/*
 * Binds each job the user applied to. A row shows the sign-up time, an interview flag, job,
 * company, salary, distance and map address, plus recommend, part-time and company-auth badges,
 * rating stars and the first company image. The status labels come from the jobApply string array,
 * loaded once in the constructor. Images load through one ImageQuery with a default company bitmap
 * as fallback. releaseResources frees both, so it should only run once the list stops binding
 * rows, because convert uses imageQuery directly.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.commonzp.view.RatingView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.JobApplyInfo;

import java.util.List;

public final class JobApplyAdapter extends BaseAdapter2 {
    private final int normalViewType = 1;
    private final int emptyViewType = 0;
    private ImageQuery imageQuery;
    private Bitmap defaultBitmap;
    /**
     * Loaded from R.array.jobApply. convert reads indexes 1 and 2, so the array needs at least
     * three entries.
     */
    private String[] statusTexts;

    public JobApplyAdapter(Context context, List<JobApplyInfo> list) {
        super(context, list, R.layout.my_appliedjob_item);
        imageQuery = new ImageQuery(this.context);
        defaultBitmap = BitmapFactory.decodeResource(this.context
                .getResources(), R.drawable.zp_default_company);

        statusTexts = this.context.getResources().getStringArray(
                R.array.jobApply);
    }

    @Override
    public void convert(ViewHolder h, Object object) {
        JobApplyInfo info = (JobApplyInfo) object;

        h.getView(R.id.normal_foot_icon).setVisibility(View.INVISIBLE);
        RatingView rv = h.getView(R.id.normal_remark_frb);

        TextView finalTextView = h.getView(R.id.normal_remark_txt);
        // Links the rating widget to the text view that shows the remark, before any rating is set
        // below.
        rv.setRemarkView(finalTextView);

        // recycle returns the query tied to this row's view, and the field is replaced on each
        // bind.
        imageQuery = imageQuery.recycle(h.getConvertView());
        ImageInfo pic = null;
        // 报名时间
        h.setText(R.id.my_appliedjob_appliedtime, TimeUtils
                .formatTime(info.getSignUpTime() + ""));
        TextView tv = h.getView(R.id.my_appliedjob_isinterview);

        switch (info.getStatus()) {// 这里注意了 ，用来判断是否面试
            // Status 0 stores the third label but hides the view; status 1 shows the second label.
            // Any other status leaves the text and visibility as the view last had them.
            case 0:
                tv.setText(statusTexts[2]);
                tv.setVisibility(View.GONE);
                break;
            case 1:
                tv.setText(statusTexts[1]);
                tv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        List<ImageInfo> list = info.getImageList();
        //岗位名称
        h.setText(R.id.normal_jobname_txt, info.getJobName());
        //公司名称
        h.setText(R.id.normal_comname_txt, info.getCompanyName());
        //薪资区间
        h.setText(R.id.normal_salary_txt, info.getSalary());

        h.setText(R.id.normal_distanse_txt, info.getDistance());
        // Only the part after the first "@#" is shown: "A@#B" shows "B", while "A@#" and "@#" show
        // "". A null address also gives "".
        if (info.getMapAddress() != null) {
            if (info.getMapAddress().contains("@#")) {
                String[] address = info.getMapAddress().split("@#");
                if(address.length>1){
                    h.setText(R.id.normal_location_txt, address[1]);
                }else{
                    h.setText(R.id.normal_location_txt, "");
                }
            } else {
                h.setText(R.id.normal_location_txt, "");
            }
        } else {
            h.setText(R.id.normal_location_txt, "");
        }

        //推荐职位
        if(info.getRecommendStatus()>0){
            // Any positive recommend status shows the badge; zero or a negative value hides it.
            h.getView(R.id.normal_recomm_image).setVisibility(View.VISIBLE);
        }else {
            h.getView(R.id.normal_recomm_image).setVisibility(View.GONE);
        }

        //兼职
        if(info.getIsPartTime()==1){
            // Only the exact value 1 marks a job as part-time; 0, 2 and every other value hide the
            // label.
            h.getView(R.id.normal_part_time).setVisibility(View.VISIBLE);
        }else{
            h.getView(R.id.normal_part_time).setVisibility(View.GONE);
        }

        double evaluationGrade = info.getEvaluationGrade();

        // The rating is always set first. A grade of exactly 0 then switches to the no-rating
        // display, while a grade such as 3.5 shows the stars.
        rv.setRating(evaluationGrade);
        if (evaluationGrade != 0) {
            rv.showRating();
        } else {
            rv.showNoRating();
        }
        //企业认证
        if (info.getCompanyAuth() > 0) {
            h.getView(R.id.normal_ren_image).setVisibility(View.VISIBLE);
        } else {
            h.getView(R.id.normal_ren_image).setVisibility(View.GONE);
        }
        ImageView iv = h.getView(R.id.normal_image);
        // Only the first image's thumbnail is used. A null or empty list, or an empty URL, shows
        // defaultBitmap instead.
        if (list != null && list.size() > 0) {
            pic = list.get(0);
            String url = pic.getHeadThumbUrl();
            if (!StringUtils2.isEmpty(url)) {
                imageQuery.id(iv).image(url, true, ViewUtils.getViewWidth(iv), R.drawable.zp_default_company, defaultBitmap,
                        FileTypes.FILE_TYPES[0]);
            } else {
                imageQuery.id(iv).image(defaultBitmap);
            }
        } else {
            imageQuery.id(iv).image(defaultBitmap);
        }

    }


    public final void releaseResources() {
        // The isRecycled check keeps a second call from recycling the bitmap again, and the null
        // check on imageQuery does the same for the query.
        if (!defaultBitmap.isRecycled()) {
            defaultBitmap.recycle();
        }
        if (imageQuery != null) {
            imageQuery.clear();
            imageQuery = null;
        }
    }


}
