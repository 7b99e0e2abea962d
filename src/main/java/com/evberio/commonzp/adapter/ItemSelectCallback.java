package com.evberio.commonzp.adapter;

/**
 * Told of the row picked in one of the filter picker lists.
 */
public interface ItemSelectCallback {
	void onItemSelected(int position);
}
