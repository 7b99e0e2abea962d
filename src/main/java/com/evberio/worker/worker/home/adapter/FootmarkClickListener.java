/*
 * Forwards a click on a collected-job row to the adapter's item listener, using the position fixed
 * when the row was bound.
 */
package com.evberio.worker.worker.home.adapter;

import android.view.View;

final class FootmarkClickListener implements View.OnClickListener {
    private final int position;
    final FootmarkAdapter adapter;

    FootmarkClickListener(FootmarkAdapter adapter1, int position) {
        super();
        this.adapter = adapter1;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
