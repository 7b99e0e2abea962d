package com.evberio.commonzp.widget.picker;

/**
 * Told of the entry picked in a picker: its text and its id.
 */
public interface PickerListener {
	void onPicked(StringBuffer text, int id);
}
