/*
 * An ad video screen that shows a share panel once the ad closes. onCreate builds the ShareManager
 * before it registers VideoShareAdCallback, which reads shareManager when the ad is closed.
 */
package com.evberio.worker.worker.login.activity;

import android.os.Bundle;

import com.evberio.commonzp.activity.AdVideoActivity;
import com.evberio.worker.common.app.ShareManager;
import com.evberio.worker.common.app.VideoShareCallback;

public class VideoShareActivity extends AdVideoActivity {

	ShareManager shareManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoShareCallback videoShareCallback = new VideoShareCallback(this);
		shareManager = new ShareManager(this, videoShareCallback);
		super.setOnAdClosedListener(new VideoShareAdCallback(this));
	}
}
