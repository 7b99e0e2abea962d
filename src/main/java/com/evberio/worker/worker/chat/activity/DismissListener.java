/*
 * Dismiss handler that resets the friend adapter's selected user id to -1 whenever the dialog
 * closes, however it was closed.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

	DismissListener(ShareItemClickListener shareItemClick){
		host = shareItemClick;
	}
	
	final ShareItemClickListener host;
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		host.activity.friendAdapter.setSelectedUserId(-1l);
	}

}
