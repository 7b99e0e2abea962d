/*
 * Handles one page of saved jobs. When code is 1 and values are present, it sets load-more from
 * the total page count. It then replaces the list for page 1 or appends for later pages, and
 * advances page. An empty page shows the no-data state and a toast. Other results show a load
 * error and the server tip, and the loading dialog is dismissed in every case.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

final class JobCollectionListCallback extends ResponseHandler {
	final JobStoreActivity activity;

	JobCollectionListCallback(JobStoreActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr,
			String responseTip, Object obj) {
		JobCollectionListInfo jobCollectionListInfo = (JobCollectionListInfo) obj;
		activity.refreshListView.onRefreshComplete();
		
		if (code == 1 && (jobCollectionListInfo.getValues() != null)) {
			//根据新数据是否有更有进行是否开启上拉刷新操作
			activity.totalPages = jobCollectionListInfo.getPage().getTotalPages();
			
			// A total of one page or fewer turns load-more off; for example, totalPages 3 keeps it
			// on for each page loaded.
			if (activity.totalPages <= 1) {
				activity.refreshListView.disableLoadMore();
			} else {
				activity.refreshListView.enableLoadMore();
			}
			
			if (jobCollectionListInfo.getValues().size() > 0) {
				//如果是刷新操作
				if (activity.page == 1) {
					activity.jobs.clear();
					activity.jobs.addAll(jobCollectionListInfo.getValues());
					activity.adapter.notifyDataSetChanged();
					activity.listView.setSelection(0);
				} else {
					activity.jobs.addAll(jobCollectionListInfo.getValues());
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				//展示暂无数据
				activity.refreshListView.showNoData();
				// An empty result clears the list only when the first page was requested.
				if (activity.page == 1) {
					activity.jobs.clear();
				}
				activity.adapter.notifyDataSetChanged();
				ToastUtils.showToast(activity, activity.getString(R.string.no_store_job));
			}
			
			activity.page++;
		} else {
			activity.refreshListView.showLoadError();
			ToastUtils.showToast(activity, responseTip);
		}
		
		DialogUtils.dismissLoading();
	}
}
