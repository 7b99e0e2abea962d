package com.evberio.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView whose first row is a pull-down header, as used by chat screens to load older
 * messages: at the top of the list, pulling down opens the header, and letting go once it is
 * fully open calls the OnRefreshListener; onRefreshComplete closes it again. Refreshing can be
 * switched off with setEnableRefresh(false).
 */
public class RefreshListView extends ListView {
	private static final int STATE_DONE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/** Finger travel is divided by this, so the header opens at a third of the speed. */
	private static final float RATIO = 3.0f;

	private final LinearLayout headerView;
	private final ProgressBar headerProgress;
	private final TextView headerText;
	private final int headerHeight;

	private OnRefreshListener onRefreshListener;
	private boolean enableRefresh = true;
	private int state = STATE_DONE;
	private boolean tracking;
	private float startY;

	public RefreshListView(Context context) {
		this(context, null);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				getResources().getDisplayMetrics());
		// The row's top padding opens and closes it; the bar inside keeps its full height.
		headerView = new LinearLayout(context);
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		bar.addView(headerProgress);
		headerText = new TextView(context);
		headerText.setPadding(headerHeight / 4, 0, 0, 0);
		bar.addView(headerText);
		headerView.addView(bar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
		addHeaderView(headerView, null, false);
		showState(STATE_DONE);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.onRefreshListener = listener;
	}

	/** false stops pull-down refreshing (e.g. when all history is loaded). */
	public void setEnableRefresh(boolean enable) {
		this.enableRefresh = enable;
		if (!enable && state != STATE_REFRESHING) {
			showState(STATE_DONE);
		}
	}

	/** Height of the header row when open, in pixels. */
	public int getHeaderHeight() {
		return headerHeight;
	}

	/** Ends a refresh: the header closes. */
	public void onRefreshComplete() {
		showState(STATE_DONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (enableRefresh && onRefreshListener != null && state != STATE_REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tracking = getFirstVisiblePosition() == 0;
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!tracking && getFirstVisiblePosition() == 0) {
					tracking = true;
					startY = ev.getY();
				}
				if (tracking) {
					int open = (int) ((ev.getY() - startY) / RATIO);
					if (open > 0) {
						headerView.setPadding(0, open - headerHeight, 0, 0);
						showState(open >= headerHeight ? STATE_RELEASE : STATE_PULL);
						setSelection(0);
						return true;
					} else if (state != STATE_DONE) {
						showState(STATE_DONE);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				tracking = false;
				if (state == STATE_RELEASE) {
					showState(STATE_REFRESHING);
					onRefreshListener.onRefresh();
					return true;
				} else if (state == STATE_PULL) {
					showState(STATE_DONE);
					return true;
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void showState(int newState) {
		state = newState;
		switch (newState) {
		case STATE_PULL:
			headerProgress.setVisibility(View.GONE);
			headerText.setText("下拉加载更多");
			break;
		case STATE_RELEASE:
			headerProgress.setVisibility(View.GONE);
			headerText.setText("松开加载更多");
			break;
		case STATE_REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			headerProgress.setVisibility(View.VISIBLE);
			headerText.setText("正在加载...");
			break;
		default:
			// Closed: the row is pushed up by its own height, so it takes no room.
			headerView.setPadding(0, -headerHeight, 0, 0);
			headerProgress.setVisibility(View.GONE);
			headerText.setText("下拉加载更多");
			break;
		}
	}

	/** Called when the header has been pulled open and released. */
	public interface OnRefreshListener {
		void onRefresh();
	}
}
