package com.evberio.commonzp.view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * Salary filter: a list of salary ranges; picking one reports the range (without "元") and the
 * units it is given in.
 */
public class SalaryView extends LinearLayout {

	public interface SalaryCallback {
		void onSalarySelected(String salary, String[] units);
	}

	SalaryCallback callback;
	String selectedSalary;
	final String[] salaries;
	final String[] units;

	public SalaryView(Context context, String[] salaries, String[] units, SalaryCallback callback) {
		super(context);
		this.salaries = salaries;
		this.units = units;
		this.callback = callback;
		setOrientation(VERTICAL);
		addView(PickerLists.list(context, PickerLists.adapter(context, Arrays.asList(salaries)),
				new SalarySelectListener(this)), new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
