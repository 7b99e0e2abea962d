/*
 * Lists the companies the user follows. It shows locally stored data from JobApplyDaoImpl first,
 * then loads from the server. loadCompanies requests page 1 with an
 * AttentionCompanyRefreshCallback. A header pull requests page 1 with a reload callback, and a
 * footer pull increments page and requests that page with a load-more callback. When a started
 * activity returns RESULT_OK for request 3 with CANCEL_ATTENTION set to 3, the list is loaded
 * again.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.dao.JobApplyDaoImpl;
import com.evberio.worker.entity.net.CompanySimpleInfo;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.worker.my.adapter.CompanyAttentionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注公司列表页
 */
public class MyAttentionCompanyActivity extends SessionActivity implements
		View.OnClickListener, PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	PullToRefreshView refreshView;
	ListView listView;

	List<CompanySimpleInfo> companies = new ArrayList<CompanySimpleInfo>();
	CompanyAttentionAdapter adapter;
	private ActionbarView actionbar;

	private ApiService bizService;

	/**
	 * page is used only by footer pulls. loadCompanies and onHeaderRefresh always ask for page 1
	 * and leave this field unchanged.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_attention_company_activity);
		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(this);
		JobApplyDaoImpl jobApplyImpl = new JobApplyDaoImpl();
		// The stored list fills the adapter before the request returns. It replaces companies only
		// when it is non-null and non-empty.
		CompanySimpleListInfo data = jobApplyImpl.getAttentionCompanies();
		if (data != null && data.getValues().size() > 0) {
			companies.clear();
			companies.addAll(data.getValues());
		}
		refreshView = (PullToRefreshView) findViewById(R.id.attention_pullrefreshview);
		listView = (ListView) findViewById(R.id.attention_listview);
		adapter = new CompanyAttentionAdapter(this, this, companies);
		listView.setAdapter(adapter);
		actionbar = (ActionbarView) findViewById(R.id.my_attention_company_actionbar);
		actionbar.setTitle(R.string.my_attention_company);
		loadCompanies();
		// Listeners are registered after loadCompanies, so bizService exists before onFooterRefresh or
		// onHeaderRefresh can run.
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	private void loadCompanies() {
		// The service is created on first use, and later reloads from onActivityResult reuse the
		// same instance.
		if (bizService == null) {
			bizService = new ApiServiceImpl(this);
		}
		bizService.getAttentionList(1,
				new AttentionCompanyRefreshCallback(this, this));
	}

	

	@Override
	public void onClick(View v) {

	}

	
	@Override
	public final void onFooterRefresh() {
		// The page is incremented before the request, with no upper limit checked here. Because a
		// header pull does not reset page, a later footer pull continues from the previous count.
		page++;
		bizService.getAttentionList(page, new AttentionCompanyLoadMoreCallback(
				this, this));
	}

	@Override
	public final void onHeaderRefresh() {
		bizService.getAttentionList(1, new AttentionCompanyReloadCallback(this,
				this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:
				// 取消关注后刷新关注公司列表
				if (3 == data.getIntExtra("CANCEL_ATTENTION", 0)) {
					getString(R.string.prove_company_loading);
					DialogUtils.showLoading(this);
					loadCompanies();
				}
				break;
			default:
				break;
			}
		}
	}

}
