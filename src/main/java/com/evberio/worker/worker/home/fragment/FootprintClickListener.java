/*
 * Click handler that opens FootprintActivity from the center fragment, whatever view was clicked.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.worker.worker.home.activity.FootprintActivity;

final class FootprintClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    FootprintClickListener(CenterFragment centerfragment) {
        fragment = centerfragment;
    }

    @Override
    public final void onClick(View view) {
        // The intent starts empty and gets its target through setClass, which has the same effect
        // as the two-argument constructor.
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), FootprintActivity.class);
        fragment.startActivity(intent);
    }
}
