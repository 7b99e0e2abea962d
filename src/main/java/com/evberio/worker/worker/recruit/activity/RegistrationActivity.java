/*
 * Shows the paged list of users who signed up for one job. onCreate wires the list to an adapter
 * over nearFriends, reads the job id and loads page 1 behind a loading dialog. Pulling down
 * reloads from page 1, and reaching the last item asks for the next page. Each request carries the
 * page it asked for, and RegistrationCallback fills the list and advances pageIndex.
 */
package com.evberio.worker.worker.recruit.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.nearby.NearJobService;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位报名者列表界面
 */
public class RegistrationActivity extends TrackActivity implements View.OnClickListener {

	private ActionbarView actionBar;
	PullToRefreshListView refreshListView;
	List<NearFriendInfo> nearFriends;
	NearFriendAdapter adapter;
	private NearJobService registrationService;
	private long jobId;
	ListView listView;
	Handler handler;
	/**
	 * The next page to request, starting at 1. The callback advances it after each successful
	 * response.
	 */
	int pageIndex = 1;
	int totalPages;
	private int filterType = 0;
	private int pageSize = 10;
	int cutCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_activity);
		handler = new Handler();
		actionBar = (ActionbarView) findViewById(R.id.regist_actionbar);
		refreshListView = (PullToRefreshListView) findViewById(R.id.registration_listview);
		listView = refreshListView.getRefreshableView();
		actionBar.setTitle(R.string.register_list);
		registrationService = new NearJobServiceImpl(this);
		nearFriends = new ArrayList<NearFriendInfo>();
		adapter = new NearFriendAdapter(this, nearFriends);
		listView.setAdapter(adapter);
		// A missing extra gives a job id of 0, which is still sent to the service.
		jobId = getIntent().getLongExtra("jobId", 0);
		pageIndex = 1;
		loadData(true);
		refreshListView.setOnRefreshListener(new RegistrationRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new RegistrationLoadMoreListener(this));

	}

	@Override
	public void onClick(View v) {

	}

	final void loadData(boolean needLoading) {
		if (needLoading) {
			DialogUtils.showLoading(this);
		}
		// The callback receives the current pageIndex so it can check the response against the
		// page that is current when the response arrives.
		registrationService.getUsersByJob(jobId, filterType, pageIndex, pageSize, new RegistrationCallback(this,this,pageIndex));
	}

	@Override
	protected void onDestroy() {
		if(adapter != null) {
			adapter.release();
		}
		super.onDestroy();
	}

}
