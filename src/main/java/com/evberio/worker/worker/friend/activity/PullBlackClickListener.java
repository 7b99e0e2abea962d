/*
 * Asks the user to confirm before blacklisting the person shown in PeopleDetailsActivity.
 * PullBlackConfirmListener2 sends the request and reaches the activity through this listener's
 * field.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.R;

final class PullBlackClickListener implements View.OnClickListener {
	
	final PeopleDetailsActivity activity;
	
	PullBlackClickListener(PeopleDetailsActivity peopledetailsactivity) {
		super();
		this.activity = peopledetailsactivity;
	}

	public final void onClick(View view) {
		ConfirmDialog confirmdialog = new ConfirmDialog(this.activity);
		confirmdialog.setTitle(R.string.hint);
		confirmdialog.setMessage(R.string.pull_black_content);
		confirmdialog
				.setOnConfirmListener(new PullBlackConfirmListener2(this));
		// No request is sent until the dialog's confirm button fires.
		confirmdialog.show();
	}

}
