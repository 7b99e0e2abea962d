/*
 * Base activity that is held in ActivityStack from onCreate to onDestroy and sets resumed on its
 * first resume, clearing it again when onStop finds the app no longer in the foreground.
 */
package com.evberio.common.baseactivity;

import android.app.Activity;
import android.os.Bundle;

import com.evberio.common.utils.ActivityUtils;

public class BaseAcitivity extends Activity {
	/** Activity是否已经onResume过 **/
	protected boolean resumed = false; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!resumed) {
			resumed = true;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Activity不在前台
		if (!ActivityUtils.isForeground(this)) {
			 resumed=false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
