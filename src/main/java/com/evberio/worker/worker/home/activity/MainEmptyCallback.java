/*
 * ResponseHandler for MainActivity requests whose reply needs no handling; onResult ignores the
 * code, the messages and the data.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;

final class MainEmptyCallback extends ResponseHandler {

    final MainActivity activity;

    MainEmptyCallback(MainActivity mainactivity, Context context) {
        super(context);
        activity = mainactivity;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {

    }
}
