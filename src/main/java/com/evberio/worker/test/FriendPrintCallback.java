/*
 * Response handler that prints the string form of each result object to standard output and
 * ignores the code and info strings; it keeps a reference to the FriendTest activity that created
 * it.
 */
package com.evberio.worker.test;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;

final class FriendPrintCallback extends ResponseHandler{

    final FriendTest activity;

    FriendPrintCallback(FriendTest friendTest, Context context) {
        super(context);
        this.activity =  friendTest;
    }

    @Override
    public final void onResult(int code, String info,String sysInfo, Object obj) {
        System.out.println(obj.toString());
    }
}
