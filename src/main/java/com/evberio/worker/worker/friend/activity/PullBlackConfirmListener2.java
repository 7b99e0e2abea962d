/*
 * Sends the blacklist request once the confirm dialog is accepted, using the detail activity
 * reached through the click listener.
 */
package com.evberio.worker.worker.friend.activity;

import com.evberio.common.view.ConfirmDialog;

final class PullBlackConfirmListener2 implements ConfirmDialog.ConfirmDialogListener {
	
	final PullBlackClickListener clickListener;

	PullBlackConfirmListener2(PullBlackClickListener pullblackclicklistener) {
		super();
		this.clickListener = pullblackclicklistener;
	}

	public final void onClick(ConfirmDialog confirmdialog) {
		
		// The user id is turned into a string and passed with the flag 1; the activity's
		// requestCallback receives the reply.
		StringBuilder result = new StringBuilder();
		result.append(clickListener.activity.personInfo.getUserId());
		
		this.clickListener.activity.friendRequestService.excludeMessageUsers(result.toString(), 1,
				this.clickListener.activity.requestCallback);
	}

}
