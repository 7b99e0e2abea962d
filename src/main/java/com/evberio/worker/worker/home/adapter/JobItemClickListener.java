/*
 * Starts the share dialog for a job row; the ShareActionListener passed along reports a completed
 * share to the server for this row's job.
 */
package com.evberio.worker.worker.home.adapter;

import android.view.View;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 分享事件.
 */
final class JobItemClickListener implements View.OnClickListener {

	final RecruitmentAdapter adapter;
	private final ViewHolder vh;
	private final CompanyIndexInfo.Values.JobInfo ji;
	
	JobItemClickListener(RecruitmentAdapter adapter, ViewHolder vh, CompanyIndexInfo.Values.JobInfo ji){
		this.adapter = adapter;
		this.vh = vh;
		this.ji = ji;
	}
	
	@Override
	public void onClick(View v) {
        adapter.share(vh.getPosition(), new ShareActionListener(this, ji));
	}

}
