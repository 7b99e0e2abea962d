/*
 * Handles the server reply to a share-count request for one job. On status 1 it adds one to that
 * job's share count and asks the owning RecruitmentAdapter to redraw. Any other status shows the
 * server message as a toast on the adapter's activity.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;

final class ShareJobCallback extends ResponseHandler {

	private final CompanyIndexInfo.Values.JobInfo job;

	ShareJobCallback(final ShareJobClickListener clickListener, Context context, final CompanyIndexInfo.Values.JobInfo jobInfo) {
		super(context);
		this.clickListener = clickListener;
		this.job = jobInfo;
	}

	final ShareJobClickListener clickListener;

	@Override
	public final void onResult(final int status, final String desc, final String msg, final Object obj) {
		// 状态 1 表示成功
		if (status == 1) {
			job.setShareCount(job.getShareCount() + 1);
			clickListener.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast((Context) clickListener.adapter.activity, msg);
		}
	}
}
