/*
 * Stand-in for com.onon.view.pullrefresh.PullToRefreshView, a pull-to-refresh view from a library
 * module that is not in the tree and is served by no registry. Written from what the app calls:
 * a vertical LinearLayout holding a header, the content child given in the layout (a ListView,
 * GridView or ScrollView) and a footer. Pulling down at the top of the content shows the header
 * and, once released far enough, calls the header listener; pulling up at the bottom does the
 * same with the footer. The app ends each with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
package com.onon.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class PullToRefreshView extends LinearLayout {
	private static final int STATE_IDLE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/** Finger travel is divided by this, so the header follows at half speed. */
	private static final float FRICTION = 2.0f;

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final int barHeight;
	private final int touchSlop;

	private IndicatorBar header;
	private IndicatorBar footer;
	private View content;

	private int headerState = STATE_IDLE;
	private int footerState = STATE_IDLE;
	private int pullDirection = PULL_NONE;
	private float lastMotionY;
	private float startMotionY;

	private boolean noRefresh;
	private boolean noLoadMore;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				getResources().getDisplayMetrics());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new IndicatorBar(context, "下拉刷新");
		footer = new IndicatorBar(context, "上拉加载更多");
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		content = getChildCount() > 0 ? getChildAt(0) : null;
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		headerParams.topMargin = -barHeight;
		addView(header, 0, headerParams);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		this.footerRefreshListener = listener;
	}

	/** true turns pulling down (refresh) off. */
	public void setNoRefresh(boolean noRefresh) {
		this.noRefresh = noRefresh;
	}

	/** true turns pulling up (load more) off. */
	public void setNoLoadMore(boolean noLoadMore) {
		this.noLoadMore = noLoadMore;
	}

	/** Ends a header refresh: the header hides again. */
	public void onHeaderRefreshComplete() {
		headerState = STATE_IDLE;
		header.show(STATE_IDLE, "下拉刷新");
		if (footerState != STATE_REFRESHING) {
			setHeaderMargin(-barHeight);
		}
	}

	/** Ends a footer load: the footer hides again. */
	public void onFooterRefreshComplete() {
		footerState = STATE_IDLE;
		footer.show(STATE_IDLE, "上拉加载更多");
		if (headerState != STATE_REFRESHING) {
			setHeaderMargin(-barHeight);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = e.getY();
			startMotionY = lastMotionY;
			pullDirection = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING) {
				return false;
			}
			float dy = e.getY() - startMotionY;
			if (dy > touchSlop && !noRefresh && headerRefreshListener != null
					&& isContentAtTop()) {
				pullDirection = PULL_DOWN;
				lastMotionY = e.getY();
				return true;
			}
			if (-dy > touchSlop && !noLoadMore && footerRefreshListener != null
					&& isContentAtBottom()) {
				pullDirection = PULL_UP;
				lastMotionY = e.getY();
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (pullDirection == PULL_NONE) {
			return super.onTouchEvent(e);
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float step = (e.getY() - lastMotionY) / FRICTION;
			lastMotionY = e.getY();
			int margin = getHeaderMargin() + (int) step;
			if (pullDirection == PULL_DOWN) {
				margin = Math.max(margin, -barHeight);
				setHeaderMargin(margin);
				if (margin >= 0) {
					headerState = STATE_RELEASE;
					header.show(STATE_RELEASE, "松开刷新");
				} else {
					headerState = STATE_PULL;
					header.show(STATE_PULL, "下拉刷新");
				}
			} else {
				margin = Math.min(margin, -barHeight);
				setHeaderMargin(margin);
				if (margin <= -2 * barHeight) {
					footerState = STATE_RELEASE;
					footer.show(STATE_RELEASE, "松开加载更多");
				} else {
					footerState = STATE_PULL;
					footer.show(STATE_PULL, "上拉加载更多");
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int direction = pullDirection;
			pullDirection = PULL_NONE;
			if (direction == PULL_DOWN) {
				if (headerState == STATE_RELEASE) {
					startHeaderRefresh();
				} else {
					onHeaderRefreshComplete();
				}
			} else {
				if (footerState == STATE_RELEASE) {
					startFooterRefresh();
				} else {
					onFooterRefreshComplete();
				}
			}
			return true;
		default:
			return true;
		}
	}

	private void startHeaderRefresh() {
		headerState = STATE_REFRESHING;
		setHeaderMargin(0);
		header.show(STATE_REFRESHING, "正在刷新...");
		headerRefreshListener.onHeaderRefresh();
	}

	private void startFooterRefresh() {
		footerState = STATE_REFRESHING;
		setHeaderMargin(-2 * barHeight);
		footer.show(STATE_REFRESHING, "正在加载...");
		footerRefreshListener.onFooterRefresh();
	}

	private boolean isContentAtTop() {
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			if (list.getCount() == 0 || list.getChildCount() == 0) {
				return true;
			}
			return list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		if (content instanceof ScrollView) {
			return content.getScrollY() <= 0;
		}
		return true;
	}

	private boolean isContentAtBottom() {
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			if (list.getCount() == 0 || list.getChildCount() == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (content instanceof ScrollView) {
			ScrollView scroll = (ScrollView) content;
			View child = scroll.getChildAt(0);
			return child == null || child.getHeight() <= scroll.getScrollY() + scroll.getHeight();
		}
		return true;
	}

	private int getHeaderMargin() {
		return ((LayoutParams) header.getLayoutParams()).topMargin;
	}

	private void setHeaderMargin(int margin) {
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.topMargin = margin;
		header.setLayoutParams(params);
	}

	/** Header or footer: a spinner shown while refreshing and a line of text. */
	private static final class IndicatorBar extends LinearLayout {
		private final ProgressBar progress;
		private final TextView label;

		IndicatorBar(Context context, String text) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			progress.setVisibility(View.GONE);
			addView(progress);
			label = new TextView(context);
			label.setText(text);
			label.setPadding(16, 0, 0, 0);
			addView(label);
		}

		void show(int state, String text) {
			progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
			label.setText(text);
		}
	}

	/** Called when the header has been pulled down and released. */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh();
	}

	/** Called when the footer has been pulled up and released. */
	public interface OnFooterRefreshListener {
		void onFooterRefresh();
	}
}
