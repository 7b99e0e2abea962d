/*
 * On click, the tag's interest is removed through the activity before its view leaves the flow
 * layout.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

final class RemoveTagClickListener implements
		View.OnClickListener {
	final XingQuActivity activity;

	RemoveTagClickListener(XingQuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.removeInterest(v);
		activity.flowLayout.removeView(v);
	}
}
