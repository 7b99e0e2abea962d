/*
 * Shows a paged, pull-to-refresh list of one company's colleagues. onCreate shows a loading
 * dialog, reads the company id from the intent and requests page 1 with pageSize 10. A header pull
 * resets pageNo to 1 and requests again. A footer pull moves to the next page only while pageNo is
 * below pageCount. Every request goes through loadFellows, which hands its result to a new
 * SameProvinceFellowCallback built with this activity.
 */
package com.evberio.worker.worker.friend.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.onon.view.pullrefresh.PullToRefreshView.OnFooterRefreshListener;
import com.onon.view.pullrefresh.PullToRefreshView.OnHeaderRefreshListener;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyFellowActivity extends TrackActivity implements OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {
	// 布局变量声明
	private ActionbarView actionbar;
	PullToRefreshView pullRefreshView;
	ListView listView;
	
	/** 公司管理接口 */
	private ZhaopinApi companyBiz;
	/** 同事信息集合 */
	List<NearFriendInfo> companyFellows = new ArrayList<NearFriendInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_fellow_activity);
		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(this);
		companyBiz = new ZhaopinApiImpl(this);
		actionbar = (ActionbarView) findViewById(R.id.fellow_actionbar);
		pullRefreshView = (PullToRefreshView) findViewById(R.id.fellow_pullrefreshview);
		listView = (ListView) findViewById(R.id.fellow_listview);
		
		actionbar.setTitle(R.string.companyfellow);
		// A missing "companyId" extra gives 0, which is boxed into the Long field and sent as is.
		companyId = getIntent().getLongExtra("companyId", 0);
		// companyBiz must already be built here, since loadFellows calls it directly.
		loadFellows();
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
	}
	
	/**
	 * 同事适配器
	 */
	NearFriendAdapter adapter;
	int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Stays at 0 unless something outside this class sets it, and at 0 every footer pull only
	 * shows the no-more toast.
	 */
	int pageCount = 0;
	private Long companyId;

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public final void onFooterRefresh() {
		// With pageNo 2 and pageCount 2, this shows the no-more toast and closes the footer
		// spinner. With pageNo 1 and pageCount 3, pageNo becomes 2 and that page is requested.
		if (pageCount <= pageNo) {
			ToastUtils.showToast(CompanyFellowActivity.this, R.string.no_more_fellow);
			pullRefreshView.onFooterRefreshComplete();
		} else {
			pageNo++;
			loadFellows();
		}
	}
	
	@Override
	public final void onHeaderRefresh() {
		// Going back to page 1 lets later footer pulls page forward from the start again.
		pageNo = 1;
		loadFellows();
	}
	
	/**
	 * 加载同事
	 */
	private void loadFellows() {
		companyBiz.getFellowList(companyId, pageNo, pageSize, new SameProvinceFellowCallback(this, this));
		
	}
}
