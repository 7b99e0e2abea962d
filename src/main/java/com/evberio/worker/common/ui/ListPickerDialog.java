/*
 * Shows a list of BaseData items in a dialog sized to its content and wires taps to
 * ItemClickListener, which reads the fields kept here: listener, items and the selected text. The
 * selected builder is never reset by show, so it carries over between shows on the same instance.
 */
package com.evberio.worker.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;
import com.evberio.worker.common.adapter.PersonalResumeAdapter;

import java.util.List;

public final class ListPickerDialog {
    StringBuilder selected = new StringBuilder();
    PickListener listener;
    List<BaseData> items;

    public final void show(Context context, List items,final PickListener listener, String key, boolean save, boolean nosave, int type) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        this.listener = listener;
        this.items = items;
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.zp_personal_resume_list);
        ListView contactListView = (ListView) window.findViewById(R.id.contact_contact_listview);
        PersonalResumeAdapter mAdapter = new PersonalResumeAdapter(context, items);
        contactListView.setAdapter(mAdapter);
        // Height is the first row's unconstrained measured height times the row count, capped at
        // two-thirds of the screen: 10 rows of 120px on a 1280px-tall screen give 1200 against a
        // cap of 1280/3*2 = 852, so 852 is used.
        View listItem = mAdapter.getView(0,null,contactListView);
		listItem.measure(0,0);
		int totalHeight = listItem.getMeasuredHeight()*mAdapter.getCount();
		WindowManager manager = window.getWindowManager();
		int width = manager.getDefaultDisplay().getWidth()/3*2;
		int maxHeight = manager.getDefaultDisplay().getHeight()/3*2;
		window.setLayout(width, totalHeight > maxHeight? maxHeight : totalHeight);
        contactListView.setOnItemClickListener(new ItemClickListener(this, type, nosave, key, save, context, dialog));
    }

    public interface PickListener {
        public void onPicked(String key, String value, boolean saved, int position, int type);
    }
}
