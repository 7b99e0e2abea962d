/*
 * Handles taps on the contact header. It tracks an event, clears the red-dot flag and opens
 * ContactsListActivity.
 */
package com.evberio.worker.worker.home.view;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.worker.home.activity.ContactsListActivity;
import com.evberio.worker.worker.home.activity.MainActivity;

final class ContactsOpenListener implements View.OnClickListener {
	final ContactHeaderView headerView;
	
	ContactsOpenListener(ContactHeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onClick(View v) {
		
		MainActivity.trackEvent(headerView.getContext(), "遇见界面通讯录");
		
		// The flag is cleared through OtherPrefs before the screen opens, so the badge state is
		// already reset when the contact list appears.
		OtherPrefs.setRedChecked(headerView.getContext(), false);
		Intent intent= new Intent();
		intent.setClass(headerView.getContext(), ContactsListActivity.class);
		// The activity is started from the header view's own context.
		headerView.getContext().startActivity(intent);
		
	}
}
