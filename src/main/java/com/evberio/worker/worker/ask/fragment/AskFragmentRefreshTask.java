/*
 * Runnable posted to the fragment's handler that marks the pull-to-refresh list as having no more
 * data and ends its refresh state.
 */
package com.evberio.worker.worker.ask.fragment;

final class AskFragmentRefreshTask implements Runnable {

	final AskFragmentRefreshListener2 listener;

	AskFragmentRefreshTask(AskFragmentRefreshListener2 listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.fragment.pullRefreshList.showNoMoreData();
		listener.fragment.pullRefreshList.onRefreshComplete();
	}
}
