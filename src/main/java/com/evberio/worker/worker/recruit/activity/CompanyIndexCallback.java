/*
 * Applies the company home page response. On success it stores the page count and company info,
 * and records the follow state as the activity result. It then either appends a later page's jobs
 * or renders the first page. On failure it steps pageNumber back and shows the server hint. In
 * every case it ends the footer refresh, ends the header refresh 500 ms later and closes the
 * loading dialog.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 获取工厂信息回调
 */
final class CompanyIndexCallback extends ResponseHandler {

	final CompanyHomePageActivity activity;
	
	CompanyIndexCallback(CompanyHomePageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String msg, String hint,
			Object responseEntity) {
		CompanyIndexInfo companyInfo = (CompanyIndexInfo) responseEntity;
		if (statusCode == 1) {
			if (companyInfo != null) {
				activity.totalPages = companyInfo.getPage().getTotalPages();
				activity.companyInfo = companyInfo.getValues().getCompanyInfo();
				// loadOffset is 1 when the company is already followed and 3 otherwise, and that
				// value becomes the "CANCEL_ATTENTION" result.
				if (activity.companyInfo.getIsAttention() == 1) {
					activity.loadOffset = 1;
					CompanyHomePageActivity.setResultExtra(activity, "CANCEL_ATTENTION",activity.loadOffset);
				} else {
					activity.loadOffset = 3;
					CompanyHomePageActivity.setResultExtra(activity, "CANCEL_ATTENTION",activity.loadOffset);
				}
				// Pages after the first only add jobs to the list, while page 1 renders the whole
				// company view.
				if (activity.pageNumber > 1) {
					activity.jobList.addAll(companyInfo.getValues().getJobInfo());
					activity.jobAdapter.notifyDataSetChanged();
				} else {
					if (companyInfo.getPage().getTotalPages() == 0) {
						ToastUtils.showToast(activity,
								activity.getString(R.string.no_release_jobs));
						CompanyHomePageActivity.showCompanyIndex(activity, companyInfo);
						activity.jobAdapter.notifyDataSetChanged();
					} else {
						CompanyHomePageActivity.showCompanyIndex(activity, companyInfo);
					}
					
				}

			}

		} else {
			if (activity.pageNumber > 1) {
				// For example, a failed request for page 3 leaves pageNumber at 2, and page 1 is
				// never lowered.
				activity.pageNumber--;
			}
			ToastUtils.showToast(activity, hint);
		}
		activity.pullRefreshView.onFooterRefreshComplete();
		activity.pullRefreshView.postDelayed(new CompanyIndexRefreshDoneTask(this), 500);
		DialogUtils.dismissLoading();
	}
}
