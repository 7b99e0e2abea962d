/*
 * Click handler that passes any tap on its view to the fragment's static openSign, whichever view
 * was clicked.
 */
package com.evberio.worker.worker.home.fragment;

import android.view.View;

final class CenterClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    CenterClickListener(CenterFragment centerfragment) {
        fragment = centerfragment;
    }

    @Override
    public final void onClick(View view) {
        CenterFragment.openSign(fragment);
    }
}
