package com.evberio.common.baseactivity;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Activity base that reports sessions (onResume/onPause) and events to Umeng; the Activity twin of
 * TrackFragmentActivity.
 */
public class TrackActivity extends BaseAcitivity {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public static void trackEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}
}
