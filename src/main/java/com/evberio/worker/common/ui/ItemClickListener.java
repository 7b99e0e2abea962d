/*
 * Handles a tap in the list shown by ListPickerDialog: it updates the picker's shared selected
 * text according to the mode, then either reports the pick straight to the picker's listener or
 * sends it to the server, whose reply reaches SaveResumeCallback or SaveValueCallback. The dialog
 * closes as soon as the tap is handled, before any server reply.
 */
package com.evberio.worker.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.biz.api2.ApiServiceImpl;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final AlertDialog dialog;
    private final boolean bizRequest;
    private final Context context;
    private final String key;
    private final boolean directCallback;
    private final int mode;
    final ListPickerDialog outer;

    ItemClickListener(ListPickerDialog outer, int mode, boolean directCallback, String key, boolean bizRequest, Context context, AlertDialog dialog) {
        this.outer = outer;
        this.mode = mode;
        this.directCallback = directCallback;
        this.key = key;
        this.bizRequest = bizRequest;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	// Mode 1 replaces the text with the name plus a space, e.g. "Beijing "; mode 2 appends the
    	// bare name, so picks "A" then "B" on the same picker give "AB"; other modes leave the
    	// text alone.
    	if(mode==1){
    		outer.selected.delete(0, outer.selected.length());
    		outer.selected.append(new StringBuilder(String.valueOf(outer.items.get(position).getName())).append(" ").toString());
    	}
    	if (mode == 2) {
    		outer.selected.append(outer.items.get(position).getName());
    	}
        // directCallback comes from show's nosave flag and reports with saved false and the tapped
        // position; bizRequest comes from save and chooses the resume update over the user info
        // update.
        if (directCallback) {
            outer.listener.onPicked(key, ((BaseData) outer.items.get(position)).getName(), false, position, mode);
        } else if (bizRequest) {
        	ListPickerDialog picker = outer;
            String pickedKey = key;
            Integer dataId = ((BaseData) outer.items.get(position)).getDataId();
            String name = ((BaseData) outer.items.get(position)).getName();
            Context ctx = context;
            int pickMode = mode;
            new ApiServiceImpl(ctx).updateResume(pickedKey, name, dataId, new SaveResumeCallback(picker, ctx, pickedKey, name, pickMode, ctx));
        } else {
        	ListPickerDialog picker = outer;
            String pickedKey = key;
            Integer dataId = ((BaseData) outer.items.get(position)).getDataId();
            String name = ((BaseData) outer.items.get(position)).getName();
            Context ctx = context;
            int pickMode = mode;
            new ApiServiceImpl(ctx).updateUserInfo(pickedKey, dataId, new SaveValueCallback(picker, ctx, pickedKey, ctx, name, pickMode));
        }
        dialog.dismiss();
    }
}
