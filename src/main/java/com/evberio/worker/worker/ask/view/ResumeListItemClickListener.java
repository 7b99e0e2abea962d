/*
 * Forwards a row tap in the resume dialog to its ItemSelectListener, passing both the open dialog
 * and the item at the tapped position.
 */
package com.evberio.worker.worker.ask.view;

import android.view.View;
import android.widget.AdapterView;

final class ResumeListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ResumeListDialog dialogHolder;

	ResumeListItemClickListener(ResumeListDialog dialog) {
		this.dialogHolder = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialogHolder.listener.onItemSelected(dialogHolder.dialog, dialogHolder.items.get(position));
	}
}
