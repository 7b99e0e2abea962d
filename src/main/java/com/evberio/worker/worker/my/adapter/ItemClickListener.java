/*
 * Forwards a tap on a collected-job row to the owning JobCollectionAdapter's listener. It passes
 * the row position captured when the row was bound.
 */
package com.evberio.worker.worker.my.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

	ItemClickListener(JobCollectionAdapter adapter, int position) {
        this.position = position;
        owner = adapter;
    }

    private final int position;

    final JobCollectionAdapter owner;
	@Override
	public void onClick(View v) {

       owner.listener.onItemClick(position);


	}

}
