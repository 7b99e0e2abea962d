/*
 * Shows a list of menu entries as a rounded white panel inside a window about 85% of the screen
 * wide. onCreate builds the ListView and attaches the click listener stored in the field at that
 * moment. For that reason setOnItemClickListener must be called before the dialog is first shown.
 * The inner adapter reads the shared items and ids arrays for row text and item ids.
 */
package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List of menu entries (for example the long-press menu of a chat message). Row i shows items[i];
 * its item id, as passed to the click listener, is ids[i].
 */
public class MenuDialog extends Dialog {
	private final String[] items;
	private final int[] ids;
	private AdapterView.OnItemClickListener itemClickListener;

	public MenuDialog(Context context, String[] items, int[] ids) {
		super(context);
		// Null arrays become empty ones, so a null items array shows an empty list instead of
		// failing.
		this.items = items != null ? items : new String[0];
		this.ids = ids != null ? ids : new int[0];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		ListView list = new ListView(context);
		// Only the rounded white drawable of a throwaway panel is used, not its padding.
		list.setBackgroundDrawable(DialogViews.panel(context).getBackground());
		list.setDivider(new ColorDrawable(DialogViews.LINE));
		list.setDividerHeight(1);
		list.setAdapter(new MenuAdapter());
		list.setOnItemClickListener(itemClickListener);
		setContentView(list);
		DialogViews.prepareWindow(getWindow(), context);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	private final class MenuAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			// If ids is shorter than items, the missing ids fall back to the position. For
			// example, items of length 3 with ids {7, 9} give ids 7, 9, 2.
			return position < ids.length ? ids[position] : position;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only this adapter creates rows, and each one is a TextView, so a recycled view can
			// always be cast.
			TextView row = (TextView) convertView;
			if (row == null) {
				Context context = parent.getContext();
				row = new TextView(context);
				row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				row.setTextColor(DialogViews.TEXT_DARK);
				int padH = DialogViews.dp(context, 20);
				int padV = DialogViews.dp(context, 14);
				row.setPadding(padH, padV, padH, padV);
			}
			row.setText(items[position]);
			return row;
		}
	}
}
