/*
 * Handles a click on a job row's like button: if the job is already marked as liked it only shows
 * a toast, otherwise it sends a like request whose DingCallback updates the row when the server
 * answers.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 点赞点击事件.
 */
final class GoodClickListener implements View.OnClickListener {

	final RecruitmentAdapter adapter;
	private final CompanyIndexInfo.Values.JobInfo ji;
	private final ViewHolder vh;
	private final ImageView gooditem;
	private final TextView gootxt;
	
	GoodClickListener(RecruitmentAdapter adapter, CompanyIndexInfo.Values.JobInfo ji,
			                  ViewHolder vh, ImageView gooditem, TextView gootxt){
		this.adapter = adapter;
		this.ji = ji;
		this.vh = vh;
		this.gooditem = gooditem;
		this.gootxt = gootxt;
		
	}
	
	@Override
	public void onClick(View v) {
		
		// The value 1 comes either from the loaded job data or from DingCallback after a
		// successful like.
		if (1 == ji.getIsDing()) {
			ToastUtils.showToast((Context) adapter.context, adapter.context.getString(R.string.has_ding));
		}else{
			adapter.jobApi.dingJob(ji.getJobId(), new DingCallback(
					this, adapter.activity, vh, ji, gooditem, gootxt));
		}
	}

}
