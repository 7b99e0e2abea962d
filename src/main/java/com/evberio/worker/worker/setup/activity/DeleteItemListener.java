/*
 * Turns a swipe-delete on a blacklist row into a server request that removes that user, with the
 * reply going to DeleteResultCallback.
 */
package com.evberio.worker.worker.setup.activity;

import com.evberio.common.view.DelSlideAdapter;
import com.evberio.worker.entity.net.BlackNamesInfo;

/**
 * [滑动删除]
 */
final class DeleteItemListener implements DelSlideAdapter.DelSlideListener {
	final BlackNameActivity activity;

	DeleteItemListener(BlackNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDelete(int id) {
		// id is a list position: it indexes blackNames here and is passed on so the callback
		// removes the same row.
		if (activity.blackNameBiz != null) {
			BlackNamesInfo black = activity.blackNames.get(id);
			activity.blackNameBiz.excludeMessageUsers(
					new StringBuilder(String.valueOf(black.getUserId()))
							.toString(), 2, new DeleteResultCallback(this, activity, id));
		}
	}
}
