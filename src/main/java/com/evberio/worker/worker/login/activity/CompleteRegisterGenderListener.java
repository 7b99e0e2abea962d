/*
 * Applies the choice from CompleteRegisterActivity's gender dialog by setting the shown label and
 * the numeric gender field, then closes dialog 2.
 */
package com.evberio.worker.worker.login.activity;

import android.content.DialogInterface;

final class CompleteRegisterGenderListener implements DialogInterface.OnClickListener {
	
	final CompleteRegisterActivity activity;

	CompleteRegisterGenderListener(CompleteRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Index 0 gives "男" with gender 1; any other index gives "女" with gender 2.
		if (which == 0) {
			activity.genderText.setText("男");
			activity.gender = 1;
		} else {
			activity.genderText.setText("女");
			activity.gender = 2;
		}
		activity.dismissDialog(2);
	}
}
