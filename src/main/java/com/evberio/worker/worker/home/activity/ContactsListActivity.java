/*
 * Hosts a single ContactFragment under an action bar titled with the second entry of the social
 * tab names.
 */
package com.evberio.worker.worker.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.activity.SessionFragmentActivity;
import com.evberio.worker.worker.home.fragment.ContactFragment;

public class ContactsListActivity extends SessionFragmentActivity {

	private String[] tabNames;
	private Fragment contactFragment;
	private FragmentTransaction transaction;
	private ActionbarView actionbar;
	private boolean fragmentShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_list_activity);
		tabNames = getResources().getStringArray(R.array.home_social_tab_names);
		
		actionbar = (ActionbarView) findViewById(R.id.contacts_list_actionbar);
		// The string array must hold at least two entries, or index 1 throws.
		actionbar.setTitle(tabNames[1]);
		// The fragment manager restores the fragment on recreation, so a second one is not added.
		if (savedInstanceState != null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		contactFragment = new ContactFragment();
		if(fragmentShown){
			transaction.show(contactFragment);
		} else{
			// The fragment goes into the fl_contacts_list container of the layout set above, so
			// setContentView must run first.
			transaction.add(R.id.fl_contacts_list, contactFragment);
		}
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// Back finishes the activity directly instead of running the default handling in super.
		finish();
	}
}
