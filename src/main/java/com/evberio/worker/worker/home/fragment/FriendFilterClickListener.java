/*
 * Handles taps on the friend list's filter button: it passes a fixed event label to
 * MainActivity.trackEvent and then opens the fragment's filter dialog.
 */
package com.evberio.worker.worker.home.fragment;

import android.view.View;

import com.evberio.worker.worker.home.activity.MainActivity;

final class FriendFilterClickListener implements View.OnClickListener {
	final FriendFragment fragment;
	
	FriendFilterClickListener(FriendFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {

		MainActivity.trackEvent(fragment.getActivity(), "遇见筛选按钮");

		// The label is tracked before the dialog opens, so each tap is counted even if the dialog
		// is later cancelled.
		FriendFragment.showFilterDialog(fragment);
	}
}
