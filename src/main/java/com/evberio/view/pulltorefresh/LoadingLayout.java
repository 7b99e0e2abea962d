package com.evberio.view.pulltorefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The bar shown above (pull-down) or below (pull-up) the refreshable view while it is pulled: a
 * spinner while refreshing and a line of text for each step. Built in code, so it needs no
 * resources.
 */
final class LoadingLayout extends LinearLayout {
	private static final int HEIGHT_DP = 60;

	private final ProgressBar progress;
	private final TextView label;
	private final String pullText;
	private final String releaseText;
	private final String refreshingText;
	private final int contentSize;

	LoadingLayout(Context context, PullToRefreshBase.Mode end) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		contentSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
				getResources().getDisplayMetrics());
		if (end == PullToRefreshBase.Mode.PULL_FROM_END) {
			pullText = "上拉加载更多";
			releaseText = "松开加载更多";
			refreshingText = "正在加载...";
		} else {
			pullText = "下拉刷新";
			releaseText = "松开刷新";
			refreshingText = "正在刷新...";
		}
		progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progress.setVisibility(View.GONE);
		addView(progress);
		label = new TextView(context);
		label.setPadding(contentSize / 4, 0, 0, 0);
		label.setText(pullText);
		addView(label);
	}

	/** Height of the bar in pixels. */
	int getContentSize() {
		return contentSize;
	}

	void pullToRefresh() {
		progress.setVisibility(View.GONE);
		label.setText(pullText);
	}

	void releaseToRefresh() {
		progress.setVisibility(View.GONE);
		label.setText(releaseText);
	}

	void refreshing() {
		progress.setVisibility(View.VISIBLE);
		label.setText(refreshingText);
	}

	void reset() {
		pullToRefresh();
	}
}
