/*
 * Lists the user's job footprints with pull-to-refresh and load-more. It switches between a normal
 * mode, where a tap opens job details, and an edit mode, where a tap selects items for deletion.
 * loadFootprints is the only path to FootprintService: the first load and refresh reset pageIndex
 * to 1, load-more keeps it, and a FootprintListCallback receives each page. The edit button,
 * refresh events and delete button are wired to helper listener classes created in onCreate.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.social.FootprintService;
import com.evberio.worker.biz.social.FootprintServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.entity.net.JobCollectionInfo;
import com.evberio.worker.worker.home.adapter.FootmarkAdapter;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends SessionActivity implements View.OnClickListener, FootmarkAdapter.FootmarkItemListener {

	ActionbarView actionbar;
	TextView deleteButton;
	FootmarkAdapter adapter;
	private ListView innerListView;
	PullToRefreshListView listView;
	FootprintService footprintService;
	/**
	 * The adapter is built on this same list object, so changes to the list show after
	 * notifyDataSetChanged.
	 */
	List<JobCollectionInfo> footprints;
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * 0 means the total is not known yet, and loadMore then treats more pages as possible.
	 */
	int totalPages = 0;
	boolean hasMorePages = true;
	boolean normalMode = true;
	ArrayList<Long> selectedIds;
	private int selectedCount = 0;
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.footprint_activity);
		actionbar = (ActionbarView) findViewById(R.id.number_reset_actionbar);
		actionbar.setTitle("我的足迹");
		actionbar.setRightText("编辑");
		
		listView = (PullToRefreshListView) findViewById(R.id.footprint_listview);
		innerListView = listView.getRefreshableView();
		deleteButton = (TextView) findViewById(R.id.foot_activity_del);

		handler = new Handler();
		footprintService = new FootprintServiceImpl(this);
		selectedIds = new ArrayList<Long>();
		footprints = new ArrayList<JobCollectionInfo>();
		deleteButton.setVisibility(View.GONE);
		adapter = new FootmarkAdapter(footprints, this, this);
		innerListView.setAdapter(adapter);

		// The first load shows a loading dialog and starts from page 1.
		loadFootprints(true, true);

		actionbar.setOnRightClick(new FootprintEditClickListener(this));
		listView.setOnRefreshListener(new FootprintRefreshListener(this));
		listView.setOnLastItemVisibleListener(new FootprintRefreshListener2(this));
		deleteButton.setOnClickListener(new FootprintDeleteClickListener(this));

	}
	
	public final void loadMore() {
		// With totalPages 3, pageIndex 1 to 3 fetches again and 4 stops. While the total is still
		// 0, a fetch always goes ahead.
		if (pageIndex <= totalPages || totalPages == 0) {
			loadFootprints(false, false);
		}
		else {
			// Posted through the handler instead of run inline; the toast then tells the user
			// there are no more records.
			handler.post(new FootprintRefreshRunnable(this));
			ToastUtils.showToast(this, "没有更多记录");
		}

	}

	public final void refresh() {
		loadFootprints(false, true);
	}

	private void loadFootprints(boolean showDialog, boolean refreshMode) {
		if (showDialog) {
			DialogUtils.showLoading(this);
		}

		// Load-more leaves pageIndex unchanged, so it requests whatever page index is current at
		// the call.
		if (refreshMode) {
			pageIndex = 1;
		}

		footprintService.getFootprints(pageIndex, pageSize,
				new FootprintListCallback(this, this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is released only when the activity is destroyed.
		adapter.release();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public final void onItemClick(int position) {
		if (!normalMode) {
			// Edit mode: a tap flips the item's selection flag.
			if (footprints.get(position).isSelect()) {
				footprints.get(position).setSelect(false);
			} else {
				footprints.get(position).setSelect(true);
			}
			// The count is rebuilt from every item instead of adjusted by one, so it matches the
			// list after any change.
			selectedCount = 0;
			for (JobCollectionInfo info : footprints) {
				if (info.isSelect()) {
					selectedCount++;
				}
			}
			// The delete button turns orange while at least one item is selected, and takes the
			// other color otherwise.
			if (selectedCount > 0) {
				deleteButton.setTextColor(getResources().getColor(R.color.zp_orange));
			} else {
				deleteButton.setTextColor(getResources().getColor(R.color.company_address_bg));
			}
			adapter.notifyDataSetChanged();
		}
		else {
			Intent intent = new Intent();
			intent.setClass(this, JobDetailActivity.class);
			// Normal mode opens the job detail screen for the tapped footprint's job id.
			intent.putExtra("jobId", footprints.get(position).getJobId());
			startActivity(intent);
		}
	}


}
