/*
 * Fragment activity base that is held in ActivityStack while alive and tracks backgroundState:
 * onStop sets BACKGROUND_STATE when the app has left the foreground and NORMAL_STATE otherwise,
 * and the next onResume turns BACKGROUND_STATE into BACK_STATE.
 */
package com.evberio.common.baseactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evberio.common.utils.ActivityUtils;

public class BaseFragmentAcitivity extends FragmentActivity {
	/** 常规状态 **/
	public final static int NORMAL_STATE = 1;
	/** 后台状态 **/
	public final static int BACKGROUND_STATE = 2;
	/** 后台返回状态 **/
	public final static int BACK_STATE = 3;

	protected int backgroundState = NORMAL_STATE; // 1-常规状态 2-后台状态 3-后台返回状态

	public final int getBackgroundState() {
		return backgroundState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// BACK_STATE lasts until the next onStop, so subclasses can check it after super.onResume
		// to detect a return from background.
		if (backgroundState == BACKGROUND_STATE) {
			backgroundState = BACK_STATE;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Activity不在前台
		if (!ActivityUtils.isForeground(this)) {
			backgroundState = BACKGROUND_STATE;
		} else {
			backgroundState = NORMAL_STATE;
		}
	}

}
