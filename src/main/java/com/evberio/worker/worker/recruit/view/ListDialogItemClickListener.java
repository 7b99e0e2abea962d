/*
 * Forwards a row tap in ListDialog's list. The dialog is dismissed first, then the row position is
 * passed to its listener if one is set.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;
import android.widget.AdapterView;

final class ListDialogItemClickListener implements AdapterView.OnItemClickListener
{
	final ListDialog dialog;
	ListDialogItemClickListener(ListDialog dialog){
		this.dialog = dialog;
	}
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	dialog.dismiss();
        if(dialog.listener != null){
        	dialog.listener.onItemPicked(position);
        }
    }
}
