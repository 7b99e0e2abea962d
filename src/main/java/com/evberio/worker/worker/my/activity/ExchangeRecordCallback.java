package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.ExChangeRecordInfo;
import com.evberio.worker.worker.my.adapter.FareHistoryAdapter;

/**
 * Fills the exchange record list from a server response.
 */
final class ExchangeRecordCallback extends ResponseHandler {
	final ExchangeRecordActivity activity;

	ExchangeRecordCallback(ExchangeRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr,
			String responseTip, Object obj) {
		ExChangeRecordInfo info = (ExChangeRecordInfo) obj;
		// Both header and footer refresh end on every response, so the spinner also stops when the
		// code is not 1.
		activity.refreshView.onFooterRefreshComplete();
		activity.refreshView.onHeaderRefreshComplete();
		// Only code 1 replaces the adapter, with page 1's records or the earlier ones plus the new
		// page. Any other code leaves the old list shown.
		if (code == 1) {
			activity.totalPages = info.getPage().getTotalPages();
			if (activity.currentPage == 1) {
				activity.records.clear();
			}
			activity.records.addAll(info.getValues());
			activity.adapter = new FareHistoryAdapter(activity, activity.records);
			activity.recordList.setAdapter(activity.adapter);
		}
	}
}
