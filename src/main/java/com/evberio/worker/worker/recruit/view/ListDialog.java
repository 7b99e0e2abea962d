/*
 * Shows a list of strings in a dialog and reports the picked row index to an optional listener.
 * The constructor stores the title and items, and onCreate builds the views from the list_dialog
 * layout. ListDialogItemClickListener reads the package-visible listener field, dismisses the
 * dialog and then forwards the position.
 */
package com.evberio.worker.worker.recruit.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.R;

import java.util.ArrayList;
import java.util.List;

public final class ListDialog extends AlertDialog {

	public interface OnItemPickedListener {
		void onItemPicked(int position);
	}

	private List<String> items;
	private String title;
	private TextView titleView;
	private View titleLine;
	private ListView listView;
	/**
	 * Package-visible so ListDialogItemClickListener can read it. It may be null, and then a pick
	 * only dismisses the dialog.
	 */
	OnItemPickedListener listener;

	public ListDialog(Context context, String title, List<String> items) {
		super(context);
		// A null list is replaced by an empty one, so the adapter always gets a list to show.
		this.items = items == null ? new ArrayList<String>() : items;
		this.title = title;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_dialog);
		setCanceledOnTouchOutside(true);
		titleView = (TextView) findViewById(R.id.list_dialog_title);
		listView = (ListView) findViewById(R.id.list_dialog_list);
		titleLine = findViewById(R.id.list_dialog_title_line);

		// The title and its divider line are hidden together when there is no title text.
		if (StringUtils2.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
			titleLine.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleLine.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}

		ListDialogAdapter adapter = new ListDialogAdapter(getContext(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListDialogItemClickListener(this));
	}

	/**
	 * Can be called before or after the dialog is shown, because the item click listener reads the
	 * field at click time.
	 */
	public final void setListener(OnItemPickedListener listener) {
		this.listener = listener;
	}

	private final class ListDialogAdapter extends BaseAdapter2 {
		public ListDialogAdapter(Context context, List<String> items) {
			super(context, items, R.layout.list_dialog_item);
		}

		@Override
		public void convert(ViewHolder holder, Object item) {
			// Takes the label from the adapter's data by the holder's position rather than from
			// the item argument.
			holder.setText(R.id.list_dialog_item_txt, (String) data.get(holder
					.getPosition()));
		}
	}
}
