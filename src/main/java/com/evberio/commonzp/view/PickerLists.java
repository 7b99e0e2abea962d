package com.evberio.commonzp.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evberio.commonzp.adapter.ItemSelectCallback;

import java.util.List;

/**
 * Builds the single-choice lists of the filter picker views: each row tap goes to an
 * ItemSelectCallback with the row's position.
 */
final class PickerLists {
	private PickerLists() {
	}

	static ArrayAdapter<String> adapter(Context context, List<String> items) {
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
	}

	static ListView list(Context context, ArrayAdapter<String> adapter,
			final ItemSelectCallback callback) {
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				callback.onItemSelected(position);
			}
		});
		return list;
	}
}
