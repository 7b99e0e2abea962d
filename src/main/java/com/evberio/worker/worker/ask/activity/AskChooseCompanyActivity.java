/*
 * Shows companies near a location in a pull-to-refresh list, so the user can pick one and confirm
 * it from the action bar. The location comes from the latitude and longitude intent extras, and
 * loadCompanies asks DiscussionApi for one page of results, handing the answer to a callback that
 * receives this activity. The page number starts at 1 and only onFooterRefresh advances it. Item
 * clicks and the confirm button are handled by separate listener objects that also receive this
 * activity.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.remote.DiscussionApi;
import com.evberio.worker.biz.remote.DiscussionApiImpl;
import com.evberio.worker.entity.net.CompanySimpleInfo;
import com.evberio.worker.worker.ask.adapter.CompanyAdapter;

import java.util.ArrayList;
import java.util.List;

public class AskChooseCompanyActivity extends TrackFragmentActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{	
	private ListView listView;
	PullToRefreshView refreshView;
	ClearEditText searchEdit;
	private DiscussionApi companyService;
	
	List<CompanySimpleInfo> companies;
	CompanyAdapter companyAdapter;
	
	private double longitude;
	private double latitude;
	
	/**
	 * Number of companies asked for in each request.
	 */
	private int pageSize = 20;
	/**
	 * One-based page index sent with each request; set to 1 in onCreate.
	 */
	int page;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_choose_company_activity);
		
		companyService = new DiscussionApiImpl(AskChooseCompanyActivity.this);
		ActionbarView actionbar = (ActionbarView) findViewById(R.id.ask_company_actionbar);
		searchEdit = (ClearEditText) findViewById(R.id.ask_company_edit);
		listView = (ListView) findViewById(R.id.ask_company_listview);
		refreshView = (PullToRefreshView) findViewById(R.id.ask_company_refreshview);
		
		actionbar.setTitle(R.string.ask_company_position_str);
		actionbar.setRightText(R.string.ask_company_confirm_str);
		actionbar.setTitleColor(getResources().getColor(R.color.ask_choose_city_title));
		
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// Both pull gestures start out disabled, so onHeaderRefresh and onFooterRefresh run only if these
		// flags are turned back on.
		refreshView.setNoRefresh(true);
		refreshView.setNoLoadMore(true);
		
		actionbar.setOnRightClick(new CompanyConfirmClickListener(AskChooseCompanyActivity.this));
		
		Intent intent = getIntent();
		// Coordinates are read only when both extras exist; otherwise the fields keep their
		// default 0.0.
		if(intent.hasExtra("latitude") && intent.hasExtra("longitude")){
			longitude = intent.getDoubleExtra("longitude", 500D);
			latitude = intent.getDoubleExtra("latitude", 500D);
		}
		
		companies = new ArrayList<CompanySimpleInfo>();
		companyAdapter = new CompanyAdapter(AskChooseCompanyActivity.this, companies);
		listView.setAdapter(companyAdapter);
		listView.setOnItemClickListener(new CompanyItemClickListener(AskChooseCompanyActivity.this));
		
		page = 1;

		// The first page is requested as soon as the screen is created.
		loadCompanies();
		
	}
	
	private void loadCompanies() {
		// The activity is passed twice to the callback constructor; the callback receives the
		// results for the current page value.
		companyService.loadNearCompanies(longitude, latitude, page, pageSize, new ChooseCompanyCallback(this, this));
	}

	@Override
	public final void onHeaderRefresh() {
	}

	@Override
	public final void onFooterRefresh() {
		// page is increased before the request, so a second pull-up asks for page 3 after pages 1
		// and 2.
		page ++;
		loadCompanies();
	}
	
}
