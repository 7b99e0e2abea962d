/*
 * Ad-closed listener for VideoShareActivity; it opens the activity's share panel by calling show
 * on its ShareManager.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.commonzp.activity.AdVideoActivity;

final class VideoShareAdCallback implements AdVideoActivity.OnAdClosedListener {
	
	final VideoShareActivity activity;

	VideoShareAdCallback(VideoShareActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onAdClosed() {
		activity.shareManager.show();
	}
}
