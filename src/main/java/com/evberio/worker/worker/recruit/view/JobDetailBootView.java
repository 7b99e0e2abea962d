/*
 * Guide overlay for the job detail page that shows a copy of the bottom button bar. It swallows
 * taps on itself and hides when its confirm image is tapped. Each constructor must inflate before
 * it binds listeners, because bindListeners uses affirmImage from initViews. setJobInfo forwards a
 * non-null job to the embedded bar and ignores null.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberio.worker.R;
import com.evberio.worker.entity.net.JobDetailInfo;

public class JobDetailBootView extends RelativeLayout {

    private ImageView affirmImage;

    private JobDetailBottom bottomView;
    private View rootView;

    public JobDetailBootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        bindListeners();
    }

    public JobDetailBootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    public JobDetailBootView(Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.new_job_detail_boot, this);
        affirmImage = (ImageView) rootView.findViewById(R.id.new_job_boot_affirm);
        bottomView = (JobDetailBottom) rootView.findViewById(R.id.new_job_boot_bottom);

        // Ids 1 and 3 are the dial and interview buttons in JobDetailBottom.getButton, so only the
        // rating button stays visible. INVISIBLE keeps their layout space, so the middle button
        // does not move.
        bottomView.getButton(1).setVisibility(View.INVISIBLE);
        bottomView.getButton(3).setVisibility(View.INVISIBLE);
    }

    private void bindListeners() {
        setOnClickListener(new BootNoOpClickListener(this));
        affirmImage.setOnClickListener(new HideBootClickListener(this));
    }

    public void setJobInfo(JobDetailInfo jobInfo) {
        if (jobInfo != null) {
            bottomView.setJobInfo(jobInfo);
        }

    }
}
