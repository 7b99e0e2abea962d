/*
 * Handles a pick from an interview message's menu dialog: the delete item hands the view to its
 * delete listener, and any pick closes the dialog.
 */
package com.evberio.worker.worker.chat.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.view.MenuDialog;
import com.evberio.worker.R;

final class InterviewDialogItemListener implements AdapterView.OnItemClickListener {

	InterviewDialogItemListener(InterviewMsgView msgView, MenuDialog dialog) {
		this.msgView = msgView;
		this.dialog = dialog;
	}
	
	final InterviewMsgView msgView;
	private final MenuDialog dialog;
	@SuppressLint("NewApi")
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// Matched on the row id passed to onItemClick; the delete listener is optional, so a null
		// one just skips deletion.
		if (R.id.chat_delete == id) {
        	if(null != msgView.onDeleteListener){
        		msgView.onDeleteListener.onDeleteView(msgView);
        	}
        }
		// Runs for every item, so other picks also close the menu.
		dialog.dismiss();
	}

}
