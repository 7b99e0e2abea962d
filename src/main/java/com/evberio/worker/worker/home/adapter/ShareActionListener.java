package com.evberio.worker.worker.home.adapter;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 分享监听器.
 */
final class ShareActionListener implements PlatformActionListener{

	final JobItemClickListener parent;
	private final CompanyIndexInfo.Values.JobInfo ji;
	
	ShareActionListener(JobItemClickListener parent, CompanyIndexInfo.Values.JobInfo ji){
		this.parent = parent;
		this.ji = ji;
	}
	
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		// The id sent and the count raised later are both those of the shared row, ji.
		parent.adapter.jobApi.shareJob(ji.getJobId(),
				new ShareCountCallback(this, parent.adapter.activity, ji));//分享通知给后台jobid
	}

	/**
	 * Errors and cancels do nothing: no request is sent and no count changes.
	 */
	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
	}

	@Override
	public void onCancel(Platform platform, int i) {
	}
	
}
