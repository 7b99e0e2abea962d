/*
 * Shows a list of BaseData items in an AlertDialog with an optional title row, and reports the
 * tapped item together with the dialog to an ItemSelectListener. The constructor copies the items
 * into its own list. show() builds the dialog and sizes its window from the measured height of the
 * first row.
 */
package com.evberio.worker.worker.ask.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;
import com.evberio.worker.worker.ask.adapter.ResumeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历列表对话框
 */
public final class ResumeListDialog {

	public interface ItemSelectListener {
		
		public void onItemSelected(AlertDialog dialog, BaseData data);
		
	}
	
	private Context context;
	private String title;
	List<BaseData> items;
	int mode;
	ItemSelectListener listener;
	
	AlertDialog dialog;
	
	private ListView listView;
	private ResumeListAdapter adapter;

	public ResumeListDialog(Context context, String title, List<BaseData> datas, ItemSelectListener listener) {
		this.context = context;
		this.mode = 1;
		this.title = title;
		// Copies the caller's list so later changes to it do not shift the rows that the click
		// listener indexes.
		items = new ArrayList<BaseData>();
		items.clear();
		items.addAll(datas);
		this.listener = listener;
	}

	public final void show() {
		
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.zp_personal_resume_list);
		TextView textView = (TextView) window.findViewById(R.id.contact_actionbar_right_btn);
		listView = (ListView) window.findViewById(R.id.contact_contact_listview);

		adapter = new ResumeListAdapter(context, items);
		listView.setAdapter(adapter);

		// Row height is measured from row 0 only, so every row is taken to be that tall.
		View view = adapter.getView(0, null, listView);
		view.measure(0, 0);

		int count = adapter.getCount();
		int h = view.getMeasuredHeight();
		int totalHeight = 0;
		if (TextUtils.isEmpty(title)) {
			textView.setVisibility(View.GONE);
			totalHeight = count * h;
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(title);
			// The title bar counts as one more row: 5 rows of 60px give 360px with a title and
			// 300px without one.
			totalHeight = (count + 1) * h;
		}

		WindowManager windowManager = window.getWindowManager();
		// The window is capped at two thirds of the screen each way; on a 1080x1920 display that
		// is 720 wide and at most 1280 tall.
		int windowWidth = windowManager.getDefaultDisplay().getWidth() / 3 * 2;
		int windowHeight = windowManager.getDefaultDisplay().getHeight() / 3 * 2;
		window.setLayout(windowWidth, (totalHeight > windowHeight) ? windowHeight : totalHeight);
		listView.setOnItemClickListener(new ResumeListItemClickListener(this));
	}
}
