package com.evberio.worker.worker.recruit.comment;

import android.view.View;

/**
 * Passes a tap on one image of the strip to the adapter's image click listener, if one is set.
 */
final class ImageItemClickListener implements View.OnClickListener {

	final HorizontalImageAdapter adapter;
	private final int position;

	ImageItemClickListener(HorizontalImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onImageClick(position);
		}
	}
}
