package com.evberio.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evberio.common.view.DelSlideListView;

/**
 * Pull-to-refresh list. Pulling down refreshes; more rows load when the last row comes to rest in
 * view (the OnLastItemVisibleListener), with a footer row showing the load. The app switches
 * loading more on and off (enableLoadMore / disableLoadMore), ends a load (onRefreshComplete)
 * and has the footer say that nothing more (showNoMoreData), nothing at all (showNoData) or an
 * error (showLoadError) came back.
 * The list is a DelSlideListView, so a screen can give it a swipe-to-delete adapter.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	private static final int FOOTER_HIDDEN = 0;
	private static final int FOOTER_LOADING = 1;
	private static final int FOOTER_ERROR = 2;
	private static final int FOOTER_NO_MORE = 3;
	private static final int FOOTER_NO_DATA = 4;

	private LinearLayout footerContent;
	private ProgressBar footerProgress;
	private TextView footerText;
	private boolean loadMoreEnabled = true;
	private int footerState = FOOTER_HIDDEN;

	public PullToRefreshListView(Context context) {
		super(context);
		addLoadMoreFooter(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addLoadMoreFooter(context);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
		addLoadMoreFooter(context);
	}

	public PullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
		super(context, mode, animStyle);
		addLoadMoreFooter(context);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new InternalListView(context, attrs);
		listView.setId(android.R.id.list);
		// The list's own header row (where the library shows its header while the list scrolls), so
		// item positions start at 1 for the first row.
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}

	/** The footer row: a spinner and a line of text, collapsed while hidden. */
	private void addLoadMoreFooter(Context context) {
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		LinearLayout footer = new LinearLayout(context);
		footerContent = new LinearLayout(context);
		footerContent.setOrientation(LinearLayout.HORIZONTAL);
		footerContent.setGravity(Gravity.CENTER);
		footerContent.setPadding(0, padding, 0, padding);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerContent.addView(footerProgress);
		footerText = new TextView(context);
		footerText.setPadding(padding, 0, 0, 0);
		footerContent.addView(footerText);
		footer.addView(footerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRefreshableView().addFooterView(footer, null, false);
		showFooter(FOOTER_HIDDEN);
	}

	private void showFooter(int state) {
		footerState = state;
		if (state == FOOTER_HIDDEN) {
			footerContent.setVisibility(View.GONE);
			return;
		}
		footerContent.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
		if (state == FOOTER_LOADING) {
			footerText.setText("正在加载...");
		} else if (state == FOOTER_NO_MORE) {
			footerText.setText("没有更多了");
		} else if (state == FOOTER_NO_DATA) {
			footerText.setText("暂无数据");
		} else {
			footerText.setText("加载失败");
		}
	}

	/** Loading more is on: the last row coming into view asks the listener for more. */
	public final void enableLoadMore() {
		loadMoreEnabled = true;
	}

	/** Loading more is off (no further pages): the footer hides and the listener is not asked. */
	public final void disableLoadMore() {
		loadMoreEnabled = false;
		showFooter(FOOTER_HIDDEN);
	}

	/** The last page is in: the footer says there is no more. */
	public final void showNoMoreData() {
		showFooter(FOOTER_NO_MORE);
	}

	/** Nothing came back at all: the footer says there is no data. */
	public final void showNoData() {
		showFooter(FOOTER_NO_DATA);
	}

	/** The load failed: the footer says so until the next load starts. */
	public final void showLoadError() {
		showFooter(FOOTER_ERROR);
	}

	/**
	 * Ends a pull-down refresh and a running load-more. What the footer says (no more, no data,
	 * error) stays.
	 */
	@Override
	protected void onRefreshCompleted() {
		if (footerState == FOOTER_LOADING) {
			showFooter(FOOTER_HIDDEN);
		}
	}

	/** The listener is not asked again while its load-more or a pull-down refresh still runs. */
	@Override
	protected void onLastItemVisible() {
		if (!loadMoreEnabled || footerState == FOOTER_LOADING || state == State.REFRESHING) {
			return;
		}
		showFooter(FOOTER_LOADING);
		super.onLastItemVisible();
	}

	/**
	 * A list loads more through its last row, so pulling up at the end is only offered to a list
	 * with no OnLastItemVisibleListener.
	 */
	@Override
	protected boolean isReadyForPullEnd() {
		return getOnLastItemVisibleListener() == null && super.isReadyForPullEnd();
	}

	/** The list inside; its setEmptyView goes to the wrapper, which places the empty view. */
	final class InternalListView extends DelSlideListView implements EmptyViewAccessor {

		InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
