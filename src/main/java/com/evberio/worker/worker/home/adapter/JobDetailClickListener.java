/*
 * Opens the job detail screen for a job row, first raising the row's local view count by one and
 * redrawing its count text so the list shows the visit without a reload.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

/**
 * 职位详情点击回调.
 */
final class JobDetailClickListener implements View.OnClickListener {

	final RecruitmentAdapter adapter;
	private final CompanyIndexInfo.Values.JobInfo ji;
	private final ViewHolder vh;
	
	JobDetailClickListener(RecruitmentAdapter adapter, CompanyIndexInfo.Values.JobInfo ji, ViewHolder vh){
		this.adapter = adapter;
		this.ji = ji;
		this.vh = vh;
	}
	
	@Override
	public void onClick(View v) {
		// The count changes only in the local JobInfo; the text is label plus count plus ')', e.g.
		// a count of 7 becomes label + '8)'.
		ji.setViewCount(ji.getViewCount() + 1);
		vh.setText(R.id.recru_num_txt,
				adapter.context.getResources().getString(R.string.recruiment_num)
						+ ji.getViewCount() + ")");// 数量
		Intent intent = new Intent();
		intent.setClass(adapter.context, JobDetailActivity.class);
		intent.putExtra("distance", adapter.distance);
		intent.putExtra("jobId", ji.getJobId());
		intent.putExtra("isFromHomePage", true);
		intent.putExtra("companyId", ji.getCompanyId());
		adapter.context.startActivity(intent);
	}

}
