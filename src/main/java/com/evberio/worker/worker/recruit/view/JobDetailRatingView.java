/*
 * Comment section of the job detail page, made of a header with the evaluation count and a
 * JobDetailRatingListView of the job's comments. Each constructor inflates the views, attaches a
 * CommentAdapter over ratingItems, and binds listeners, in that order because each step uses
 * fields set by the one before. setJobInfo copies the job's comments into ratingItems, notifies
 * the adapter and resizes the list to fit. It hides the section when there are no comments.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.RatingFromUserInfo;
import com.evberio.worker.worker.recruit.activity.CommentAddActivity;
import com.evberio.worker.worker.recruit.activity.CompanyDianPinActivity;
import com.evberio.worker.worker.recruit.comment.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Package: com.evberio.worker.worker.recruit.view
 * <p>
 * JobDetailRatingView is used for 评论显示列表
 */
public class JobDetailRatingView extends RelativeLayout {

    JobDetailInfo jobInfo;

    private RelativeLayout goRatingList;
    private TextView ratingTitleCount;
    private JobDetailRatingListView ratingListView;

    /**
     * Backing list handed to the adapter, which getRatingList refills in place.
     */
    private List<RatingFromUserInfo> ratingItems;
    private CommentAdapter ratingAdapter;

    public JobDetailRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initAdapter();
        bindListeners();
    }

    public JobDetailRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAdapter();
        bindListeners();
    }

    public JobDetailRatingView(Context context) {
        super(context);
        initViews();
        initAdapter();
        bindListeners();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.job_detail_rating_list, this);
        goRatingList = (RelativeLayout) rootView.findViewById(R.id.job_detail_go_rating_list);
        ratingTitleCount = (TextView) rootView.findViewById(R.id.jobdetail_rating_title_count);
        ratingListView = (JobDetailRatingListView) rootView.findViewById(R.id.job_detail_rating_list);
    }

    private void initAdapter() {
        ratingItems = new ArrayList<RatingFromUserInfo>();
        ratingAdapter = new CommentAdapter(getContext(), ratingItems);
        ratingListView.setAdapter(ratingAdapter);
    }

    private void bindListeners() {
        goRatingList.setOnClickListener(new RatingClickListener(this));
        ratingAdapter.setListener(new JobDetailRatingListener(this));
    }

    private void getRatingList() {
        if (jobInfo == null) {
            return;
        }
        // When comments exist, the items are replaced and the section is shown. The header uses
        // getEvaluationCount, not the size of the comment list.
        if (jobInfo.getCommentList() != null && jobInfo.getCommentList().size() > 0) {
            ratingItems.clear();
            ratingItems.addAll(jobInfo.getCommentList());
            setVisibility(View.VISIBLE);
            ratingTitleCount.setText("(" + jobInfo.getEvaluationCount() + ")");
        } else {
            // With no comments the view is hidden, but ratingItems keeps the previous comments.
            setVisibility(View.GONE);
        }
        ratingAdapter.notifyDataSetChanged();
        // Runs after the list has changed, so the measured height matches the new items.
        ratingListView.adjustHeightToContent();
    }

    /**
     * Makes the same choice as JobDetailBottom.openCommentPage: CompanyDianPinActivity when
     * evaluations exist, otherwise CommentAddActivity, with the company id as the extra.
     */
    void openCommentPage() {
        if (jobInfo != null) {
            Intent intent = new Intent();
            if (jobInfo.getEvaluationCount() > 0) {
                intent.setClass(getContext(), CompanyDianPinActivity.class);
            } else {
                intent.setClass(getContext(), CommentAddActivity.class);
            }
            intent.putExtra("companyId", jobInfo.getCompanyId());
            getContext().startActivity(intent);
        }
    }

    /**
     * A null job is ignored and the current list stays.
     */
    public void setJobInfo(JobDetailInfo info) {
        if (info != null) {
            this.jobInfo = info;
            getRatingList();
        }
    }
}
