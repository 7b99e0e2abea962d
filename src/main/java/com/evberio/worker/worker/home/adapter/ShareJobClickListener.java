/*
 * Handles a tap on a job's share control. It reads the job at its stored position from the adapter
 * and packs the id, name, description and any non-empty photo into a ShareMessageInfo for
 * ShareChoseActivity. It then sends a share-count request, whose ShareJobCallback updates the
 * count, and starts the activity.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.worker.chat.activity.ShareChoseActivity;

final class ShareJobClickListener implements View.OnClickListener {
	ShareJobClickListener(final RecruitmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;
	final RecruitmentAdapter adapter;

	@Override
	public final void onClick(final View v) {

		// The item is fetched at click time, so the stored position refers to the adapter's list
		// as it is then.
		final CompanyIndexInfo.Values.JobInfo jobInfo = (CompanyIndexInfo.Values.JobInfo) adapter.getItem(position);
		ShareMessageInfo mShareMessageInfo = new ShareMessageInfo();
		mShareMessageInfo.setType(ChatMessageBean.MessageType.shareJob.getValue());
		mShareMessageInfo.setShareId(String.valueOf(jobInfo.getJobId()));
		mShareMessageInfo.setShareTitle(jobInfo.getJobName());

		// An image URL is attached only when the photo is neither null nor an empty string.
		if (jobInfo.getJobPhoto() != null && !jobInfo.getJobPhoto().equals(""))
			mShareMessageInfo.setImageUrl(jobInfo.getJobPhoto());

		mShareMessageInfo.setShareContent(jobInfo.getJobDescription());

		Intent mintent = new Intent(adapter.activity, ShareChoseActivity.class);
		mintent.putExtra("EXTRA_SHARE_MESSAGE", mShareMessageInfo);

		// 将分享的数量加一
		adapter.jobApi.shareJob(jobInfo.getJobId(), new ShareJobCallback(this, adapter.context, jobInfo));

		// Started right after the request is sent; the activity does not wait for the reply.
		adapter.activity.startActivity(mintent);
	}
}
