/*
 * Handles the server's answer to a share report: on success it raises the job's local share count
 * by one and refreshes the whole list so the share text is redrawn; otherwise it toasts the server
 * message.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 分享数回调.
 */
final class ShareCountCallback extends ResponseHandler {

	private final CompanyIndexInfo.Values.JobInfo ji;
	final ShareActionListener parent;
	
	ShareCountCallback(ShareActionListener parent, Context c, CompanyIndexInfo.Values.JobInfo ji) {
		super(c);
		this.parent = parent;
		this.ji = ji;
	}

	@Override
	public void onResult(int resultType, String serial, String msg, Object item) {
		if (resultType == 1) {
			//本地分享数+1
			ji.setShareCount(ji.getShareCount() + 1);
			parent.parent.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast((Context) parent.parent.adapter.context, msg);
		}

	}

}
