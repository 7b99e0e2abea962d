/*
 * Hosts the main ask screen: it inflates the ask_activity layout and, on a fresh start only, adds
 * a single AskMainFragment into the ask_content container.
 */
package com.evberio.worker.worker.ask.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.worker.R;
import com.evberio.worker.worker.ask.fragment.AskMainFragment;

public class AskActivity  extends TrackFragmentActivity{
	
	private AskMainFragment mainFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_activity);
		// The fragment manager restores the fragment on recreation, so a second one is not added.
		if (savedInstanceState != null) {
			return;
		}
		FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // mainFragment is assigned only on a fresh start; after recreation it stays null and the
        // restored fragment is reachable only through the fragment manager.
        mainFragment = new AskMainFragment();
        ft.add(R.id.ask_content, mainFragment);
        ft.commit();
	}
	
}
