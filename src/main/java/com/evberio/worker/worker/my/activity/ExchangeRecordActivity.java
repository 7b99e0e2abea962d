/*
 * Shows the user's exchange records in a paged list with pull-to-refresh. loadRecords asks
 * getExchangeRecords for page currentPage, 30 records at a time, with an ExchangeRecordCallback.
 * Pulling the header resets to page 1. Pulling the footer moves on one page unless currentPage has
 * reached totalPages.
 */
package com.evberio.worker.worker.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.entity.net.ExChangeInfo;
import com.evberio.worker.worker.my.adapter.FareHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends TrackActivity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	PullToRefreshView refreshView;
	ListView recordList;
	private View headerView;
	private TextView headerText;
	FareHistoryAdapter adapter;
	private ActionbarView actionbar;
	/**
	 * Pages are 1-based. totalPages is 0 until the first page arrives, and the callback then sets
	 * it from the response.
	 */
	int currentPage = 1;
	private int pageSize = 30;
	int totalPages = 0;
	List<ExChangeInfo> records = new ArrayList<ExChangeInfo>();
	private ApiService bizService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchang_record_activity);
		bizService = new ApiServiceImpl(this);
		refreshView = (PullToRefreshView) findViewById(R.id.record_refresh_view);
		recordList = (ListView) findViewById(R.id.record_list);
		headerView = this.getLayoutInflater().inflate(
				R.layout.invite_list_headview, null);
		headerText = (TextView) headerView.findViewById(R.id.fare_head_txt);
		actionbar = (ActionbarView) findViewById(R.id.exchang_record_actionbar);
		actionbar.setTitle(R.string.return_back);
		headerText.setText(R.string.duihuan_record);
		recordList.addHeaderView(headerView);
		// The first page is requested before the refresh listeners are registered, so it is
		// requested once at creation.
		loadRecords();
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	private void loadRecords() {
		bizService.getExchangeRecords(currentPage, pageSize,
				new ExchangeRecordCallback(this, this));
	}

	@Override
	public final void onFooterRefresh() {
		// While totalPages is still 0 (no response yet), this test is true and a footer pull only
		// shows the no_more toast. With totalPages 3, footer pulls at pages 1 and 2 load pages 2
		// and 3, and the next pull stops here.
		if (currentPage >= totalPages) {
			refreshView.onFooterRefreshComplete();
			ToastUtils.showToast(this, R.string.no_more);
		} else {
			currentPage++;
			loadRecords();
		}
	}

	@Override
	public final void onHeaderRefresh() {
		// After this reset, the next footer pull continues from page 2.
		currentPage = 1;
		loadRecords();
	}

}
