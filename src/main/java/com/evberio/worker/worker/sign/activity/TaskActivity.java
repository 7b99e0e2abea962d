/*
 * Screen whose onCreate only delegates to the tracking base activity, with no layout or state of
 * its own.
 */
package com.evberio.worker.worker.sign.activity;

import android.os.Bundle;

import com.evberio.common.baseactivity.TrackFragmentActivity;

/**
 * 任务界面
 * 
 *
 */
public class TaskActivity extends TrackFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
