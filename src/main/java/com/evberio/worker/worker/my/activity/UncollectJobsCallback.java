/*
 * Handles the reply to removing saved jobs. On code 1 it plays a sound, shows a success toast and
 * removes jobs whose ids are in selectedJobIds. It then hides the delete button, clears the delete
 * flags and returns to normal mode. Other codes toast the server tip.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

final class UncollectJobsCallback extends ResponseHandler {
	final UncollectJobsClickListener parent;

	UncollectJobsCallback(UncollectJobsClickListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public final void onResult(int code, String codeStr,
			String responseTip, Object obj) {
		if (code == 1) {
			SoundPlayer.getInstance(parent.activity).play(R.raw.recycle);
			ToastUtils.showToast(parent.activity, R.string.uncollect_success);
			for (int i = 0; i < parent.activity.selectedJobIds.size(); i++) {
				for (int j = 0; j < parent.activity.jobs.size(); j++) {
					if (parent.activity.jobs.get(j).getJobId() == parent.activity.selectedJobIds.get(i)) {
						parent.activity.jobs.remove(j);
					}
				}
			}
			
			parent.activity.deleteButton.setVisibility(View.GONE);
			for (int i = 0; i < parent.activity.jobs.size(); i++) {
				parent.activity.jobs.get(i).setDel(false);
			}
			// normalMode becomes true after the redraw, so the next toggle click enters edit mode
			// again.
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.normalMode = true;
		} else {
			ToastUtils.showToast(parent.activity, responseTip);
		}
		
		// These run for every code, so pulling is enabled again and reloadJobs runs even after a
		// failed request.
		parent.activity.actionbar.setRightText("编辑");
		parent.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		parent.activity.hasMore = true;
		JobStoreActivity.reloadJobs(parent.activity);
	}
}
