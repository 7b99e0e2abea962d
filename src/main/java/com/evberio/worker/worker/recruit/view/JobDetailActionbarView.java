/*
 * Custom action bar for the job detail screen with back, share and collect buttons. Each
 * constructor inflates the layout, prepares the share data and API client, and then binds
 * listeners. That order matters because bindListeners needs the views and the ShareManager made in
 * initViews. The package-private fields jobInfo, jobBiz, shareHelper and collectPending are shared
 * state that the listener classes read and write.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.app.ShareManager;
import com.evberio.worker.entity.net.JobDetailInfo;

/**
 * <p>
 * Package: com.evberio.worker.worker.recruit.view
 * <p>
 * JobDetailActionbarView is used for 创建返回，分享，收藏三个按钮的自定义控件
 */
public class JobDetailActionbarView extends RelativeLayout {

    /**
     * Stays null until setJobInfo is given a non-null job, and the share and collect click
     * listeners do nothing while it is null.
     */
    JobDetailInfo jobInfo;

    private RelativeLayout backLayout;
    private ImageView shareImage;
    private ImageView storeImage;

    ZhaopinApi jobBiz;

    private Bitmap shareBitmap;
    private String appName;
    ShareManager shareHelper;
    /**
     * True while a collect request is in flight; CollectClickListener sets it and CollectCallback
     * clears it.
     */
    boolean collectPending;

    /**
     * Field initializers run before any constructor body, so this listener already exists when
     * initShareData hands it to setCustomLogo.
     */
    private OnClickListener shareListener = new ShareJobClickListener(this);

    public JobDetailActionbarView(Context context) {
        super(context);
        initViews();
        initShareData();
        bindListeners();
    }

    public JobDetailActionbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initShareData();
        bindListeners();
    }

    public JobDetailActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initShareData();
        bindListeners();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.job_detail_actionbar, this);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.job_detail_actionbar_back_layout);
        shareImage = (ImageView) rootView.findViewById(R.id.job_detail_actionbar_share_iv);
        storeImage = (ImageView) rootView.findViewById(R.id.job_detail_actionbar_store_iv);
        shareHelper = new ShareManager(getContext(), null);
    }

    private void initShareData() {
        shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jinduoduo);
        appName = getResources().getString(R.string.app_name);
        jobBiz = new ZhaopinApiImpl(getContext());
        // The same bitmap fills both logo arguments, and shareListener (a ShareJobClickListener)
        // is passed along with them.
        shareHelper.setCustomLogo(shareBitmap, shareBitmap, appName, shareListener);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new ActionbarBackListener(this));
        shareImage.setOnClickListener(new ShareClickListener(this));
        storeImage.setOnClickListener(new CollectClickListener(this));
        shareHelper.setResultListener(new SharePlatformListener(this));
    }

    /**
     * A null argument is ignored, so the previous job and icon are kept.
     */
    public void setJobInfo(JobDetailInfo jobInfo) {
        if (jobInfo != null) {
            this.jobInfo = jobInfo;
            setCollectedIcon(jobInfo.getIsCollected());
        }
    }

    /**
     * A value of 1 shows the collected icon, and any other value shows the uncollected one.
     */
    final void setCollectedIcon(int isCollected) {
        if (isCollected == 1) {
            storeImage.setImageResource(R.drawable.store_ico);
        } else {
            storeImage.setImageResource(R.drawable.unstore_ico);
        }
    }
}
