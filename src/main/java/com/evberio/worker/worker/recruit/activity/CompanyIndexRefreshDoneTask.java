/*
 * Ends the pull view's header refresh animation. The company index callback posts it 500 ms after
 * each response.
 */
package com.evberio.worker.worker.recruit.activity;

/**
 * 结束刷新动画
 */
final class CompanyIndexRefreshDoneTask implements Runnable {

	final CompanyIndexCallback  callback;

	CompanyIndexRefreshDoneTask(CompanyIndexCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.pullRefreshView.onHeaderRefreshComplete();
	}
}
