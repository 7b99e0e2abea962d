package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearJobListInfo;

/**
 * Applies one page of nearby jobs to a JobNearByfragment and rolls back the page counter when a
 * request fails.
 */
final class JobListCallback extends ResponseHandler {
	final JobNearByfragment fragment;

	JobListCallback(JobNearByfragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onResult(int status, String code, String message,
			Object response) {
		NearJobListInfo info = (NearJobListInfo) response;
		// Only status 0 counts as failure. Any other status is handled as success.
		if (status == 0) {
			fragment.refreshList.showLoadError();
			// JobLoadMoreListener increments pageNo before it sends a request, so a failed page is
			// undone here. Example: page 3 fails, pageNo goes back to 2, and the next scroll asks
			// for page 3 again. Page 1 stays 1.
			fragment.pageNo = fragment.pageNo > 1 ? fragment.pageNo - 1
					: fragment.pageNo;
			ToastUtils.showToast(fragment.getActivity(), message);
			DialogUtils.dismissLoading();
			fragment.refreshList.onRefreshComplete();
		} else {
			// loadMode is reset only on success, so a failed load leaves it at 1.
			if (fragment.loadMode == 1) {
				SoundPlayer.getInstance(fragment.getActivity()).play(
						R.raw.ref_success);
				fragment.loadMode = 0;
			}
			if (info != null && info.getValues().size() > 0) {
				// The page count is read only from a first-page response. Later pages reuse the
				// stored totalPages.
				if (fragment.pageNo == 1) {
					fragment.totalPages = info.getPage().getTotalPages();
					if (fragment.totalPages == 1) {
						fragment.refreshList.disableLoadMore();
					} else {
						fragment.refreshList.enableLoadMore();
					}
					fragment.jobs.clear();
					fragment.jobs.addAll(info.getValues());
					fragment.adapter.notifyDataSetChanged();
				} else {
					fragment.jobs.addAll(info.getValues());
					fragment.adapter.notifyDataSetChanged();
				}
			} else if (fragment.pageNo == 1) {
				fragment.jobs.clear();
				fragment.adapter.notifyDataSetChanged();
			}
			DialogUtils.dismissLoading();
			fragment.refreshList.onRefreshComplete();
		}
	}
}
