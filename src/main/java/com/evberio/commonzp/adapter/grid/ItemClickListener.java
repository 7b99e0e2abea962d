package com.evberio.commonzp.adapter.grid;

/**
 * Told of the position of the tapped item.
 */
public interface ItemClickListener {
	void onItemClick(int position);
}
