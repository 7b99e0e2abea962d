/*
 * Shows FriendFragment in the friend_content container, adding it only on a fresh start.
 */
package com.evberio.worker.worker.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.worker.R;
import com.evberio.worker.worker.home.fragment.FriendFragment;

public class FriendActivity extends TrackFragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_activity);
		// A fresh FriendFragment is added only when there is no saved state.
		if (savedInstanceState != null) {
			return;
		}
		// After recreation the fragment manager restores the fragment itself, so adding one here
		// again would give two copies.
		FriendFragment friendFragment = new FriendFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.friend_content, friendFragment);
		ft.commit();
	}

}
