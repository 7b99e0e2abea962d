/*
 * Shows a leading "all" entry followed by the province names as one single-choice list that fills
 * the view. Taps go to a ProvinceViewItemSelectListener built on this view.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evberio.commonzp.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Province filter: row 0 ("all") opens the list, the other rows are the provinces; picking one
 * closes the list and reports it with the view's values.
 */
public class ProvinceView extends LinearLayout {

	public interface ProvinceCallback {
		void onProvinceSelected(Province province, String[] values);
	}

	/**
	 * These fields are package-visible, so the item listener, which receives this view, can reach
	 * them.
	 */
	ProvinceCallback callback;
	final List<Province> provinces;
	final String[] values;
	final View listContainer;

	public ProvinceView(Context context, List<Province> provinces, String[] values,
			ProvinceCallback callback) {
		super(context);
		this.provinces = provinces;
		this.values = values;
		this.callback = callback;
		setOrientation(VERTICAL);
		List<String> names = new ArrayList<String>();
		// Row 0 uses values[0] when it is given, and otherwise the fixed label. Each later list
		// position p therefore matches provinces.get(p - 1).
		names.add(values != null && values.length > 0 ? values[0] : "全部");
		for (int i = 0; i < provinces.size(); i++) {
			names.add(provinces.get(i).getName());
		}
		ArrayAdapter<String> adapter = PickerLists.adapter(context, names);
		ListView list = PickerLists.list(context, adapter, new ProvinceViewItemSelectListener(this));
		listContainer = list;
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
