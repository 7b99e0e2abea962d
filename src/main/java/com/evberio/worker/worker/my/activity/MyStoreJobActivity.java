/*
 * Shows the user's saved jobs in a pull-to-refresh list whose rows can be slid to remove them.
 * onCreate shows a loading dialog and fills the shared jobList from a local DAO before bindLayout
 * hands that same list to the adapter. bindLayout then requests page 1, ten items per page, from
 * the API service. A footer pull fetches the next page while pageIndex is below totalPages, and a
 * header pull requests page 1 again. uncollectJob sends removals through a separate API object,
 * and onDestroy releases the adapter.
 */
package com.evberio.worker.worker.my.activity;

import android.os.Bundle;
import android.view.View;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.DelSlideListView;
import com.evberio.worker.R;
import com.evberio.worker.dao.JobApplyDaoImpl;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.entity.net.JobCollectionInfo;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.worker.my.adapter.StoreJobAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */
public class MyStoreJobActivity extends SessionActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private ActionbarView actionbarView;
	
	private ZhaopinApi uncollectBiz;
	
	PullToRefreshView pullToRefreshView;
	DelSlideListView storeJobListView;
	private ApiService jobListBiz;
	List<JobCollectionInfo> jobList = new ArrayList<JobCollectionInfo>();
	StoreJobAdapter storeJobAdapter;
	/**
	 * Paging state used by onFooterRefresh; with the starting values 1 and 0, a footer pull shows
	 * the end-of-list toast instead of requesting page 2.
	 */
	int pageIndex = 1;
	int totalPages = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_storejob_activity);
		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(this);
		JobApplyDaoImpl jobCollectionFetcher = new JobApplyDaoImpl();
		JobCollectionListInfo jbi = jobCollectionFetcher.getJobCollections();
		// Local data replaces the list only when the DAO result has at least one entry; otherwise
		// the list stays empty.
		if (jbi != null && jbi.getValues().size() > 0) {
			jobList.clear();
			jobList.addAll(jbi.getValues());
		}
		bindLayout();
	}

	/**
	 * 绑定layout
	 */
	private void bindLayout() {
		actionbarView = (ActionbarView) findViewById(R.id.job_store_actionbar);
		pullToRefreshView = (PullToRefreshView)findViewById(R.id.store_job_pullrefreshview);
		storeJobListView = (DelSlideListView)findViewById(R.id.store_job_listview);
		// The adapter is built on the same jobList instance, so the list must not be replaced with
		// a new object later.
		storeJobAdapter = new StoreJobAdapter(this, jobList);
		storeJobListView.setSlideAdapter(storeJobAdapter);
		actionbarView.setTitle(R.string.job_store);
		uncollectBiz = new ZhaopinApiImpl(this);
		jobListBiz = new ApiServiceImpl(this);
		jobListBiz.getCollectionJobList(1, 10, new StoreJobLoadCallback(this, this));
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		storeJobListView.setOnItemClickListener(new StoreJobItemClickListener(this));
		storeJobAdapter.setDelSlideListener(new StoreJobUncollectClickListener(this));
	}
	

	@Override
	public void onClick(View v) {

	}

	@Override
	public final void onFooterRefresh() {
		if (pageIndex >= totalPages) {
			ToastUtils.showToast(MyStoreJobActivity.this,
					MyStoreJobActivity.this
							.getString(R.string.get_list_over));
			pullToRefreshView.onFooterRefreshComplete();
		} else {
			// The index is raised before the request, so the callback receives the page being
			// loaded.
			pageIndex++;
			jobListBiz.getCollectionJobList(pageIndex, 10, new StoreJobLoadMoreCallback(this, this));
		}

	}

	@Override
	public final void onHeaderRefresh() {
		jobListBiz.getCollectionJobList(1, 10, new StoreJobRefreshCallback(this, this));
	}

	public final void uncollectJob(long jobId) {
		DialogUtils.showLoading(this, R.string.uncollecting);
			// The numeric id is passed to the API as its decimal string.
			uncollectBiz.unCollectJob(jobId + "", new UncollectJobCallback(this, this));
	}
	@Override
	protected void onDestroy() {
		// Releases the adapter only if one was created.
		if (storeJobAdapter != null) {
			storeJobAdapter.release();
		}
		super.onDestroy();
	}

}
