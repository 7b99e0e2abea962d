/*
 * Lists blacklisted users page by page, ten per request, with swipe-to-delete rows. onCreate shows
 * a loading dialog and fetches page 1 through FriendApi. Pull-down (RefreshListener or
 * onHeaderRefresh) resets to page 1. Reaching the end (LoadMoreListener or onFooterRefresh)
 * advances pageIndex. Helper classes in the same package read and write blackNames, adapter,
 * pageIndex, totalPages and handler directly, so those fields stay package-visible.
 */
package com.evberio.worker.worker.setup.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.DelSlideAdapter;
import com.evberio.common.view.DelSlideListView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.entity.net.BlackNamesInfo;
import com.evberio.worker.worker.setup.adapter.BlackNamesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 黑名单列表
 * 
 */
public class BlackNameActivity extends Activity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	PullToRefreshListView listView;
	private DelSlideListView slideListView;
	private ActionbarView actionbar;
	/**
	 * 适配器
	 */
	BlackNamesAdapter adapter;
	Handler handler;
	/**
	 * 黑名单列表
	 */
	List<BlackNamesInfo> blackNames;
	/**
	 * 获取黑名单接口
	 */
	FriendApi blackNameBiz;
	/**
	 * 当前页数，第一页为1
	 */
	int pageIndex = 1;
	/**
	 * 分页个数
	 */
	private int pageSize = 10;
	/**
	 * 共有几页
	 */
	int totalPages = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.black_names_activity);
		handler = new Handler();

		listView = (PullToRefreshListView) findViewById(R.id.black_names_list);
		// The inner list is cast to DelSlideListView, so the layout must supply that type or this
		// cast throws.
		slideListView = (DelSlideListView) listView.getRefreshableView();

		actionbar = (ActionbarView) findViewById(R.id.black_names_actionbar);
		if (actionbar != null) {
			actionbar.setTitle(R.string.black_name);
		}
		// 网络请求对象
		if (blackNameBiz == null) {
			blackNameBiz = new FriendApiClient(this);
		}

		if (blackNames == null) {
			blackNames = new ArrayList<BlackNamesInfo>();
		}
		if (adapter == null) {
			adapter = new BlackNamesAdapter(this, blackNames);
		}
		// DeleteItemListener looks rows up by position in blackNames, the same list this adapter
		// was built on.
		slideListView.setSlideAdapter(adapter);
		// deleteListener is a field initializer, so it already exists when onCreate reaches this
		// line.
		adapter.setDelSlideListener(deleteListener);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

		// 初始化开始页数
		pageIndex = 1;
		if (blackNameBiz != null) {
			// Only this first load shows a loading dialog; loads through loadCurrentPage show
			// none.
			DialogUtils.showLoading(this);
			DialogUtils.setLoadingCancelable(true);
			blackNameBiz.getBlackNames(pageIndex, pageSize,
					new BlackNameListCallback(this, this));
		}
	}

	@Override
	public final void onFooterRefresh() {
		// Advances first and undoes the step if it passes totalPages. With totalPages 3 and
		// pageIndex 3, the increment gives 4, the no-more toast shows, and pageIndex returns to 3.
		pageIndex++;
		if (pageIndex > totalPages) {
			ToastUtils.showToast(this, R.string.no_more);
			pageIndex--;
			// Queued on the handler created in onCreate, so the runnable runs after this refresh
			// callback has returned.
			handler.post(new BlackNameReloadRunnable(this));
		} else {
			loadCurrentPage();
		}
	}

	@Override
	public final void onHeaderRefresh() {
		resetAndLoad();
	}

	/*
	 * 
	 * 当page=1时刷新列表，重新从服务器抓取数据
	 */
	final void resetAndLoad() {
		// 默认第一页
		pageIndex = 1;
		// With totalPages back at 1, footer refreshes are refused until something raises
		// totalPages again.
		totalPages = 1;
		loadCurrentPage();
	}

	/**
	 * Requests the page held in pageIndex with BlackNamePageCallback, unlike the first load in
	 * onCreate, which uses BlackNameListCallback.
	 */
	final void loadCurrentPage() {
		if (blackNameBiz != null) {
			blackNameBiz.getBlackNames(pageIndex, pageSize,
					new BlackNamePageCallback(this, this));
		}
	}

	/**
	 * 
	 * 黑名单滑动删除监听
	 * 
	 */
	private DelSlideAdapter.DelSlideListener deleteListener = new DeleteItemListener(this);

}
