/*
 * Shows the getfriend_activity layout with its action bar titled get_friend; the screen adds no
 * listeners or other behaviour.
 */
package com.evberio.worker.worker.login.activity;

import android.os.Bundle;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;

public class GetFriendActivity extends TrackActivity {
	private ActionbarView actionbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getfriend_activity);
		actionbar = (ActionbarView) findViewById(R.id.getfriend_actionbar);
		actionbar.setTitle(R.string.get_friend);

	}

}
