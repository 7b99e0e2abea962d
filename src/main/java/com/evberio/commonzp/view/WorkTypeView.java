/*
 * Shows the workTypes as one single-choice list that fills the view, and hands taps to a
 * WorkTypeSelectListener built on this view. The fields are package-visible so that listener can
 * reach them.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * Work-type filter: workTypes[0] stands for "any"; the others carry the code at the same index of
 * workTypeCodes.
 */
public class WorkTypeView extends LinearLayout {

	public interface WorkTypeCallback {
		void onWorkTypeSelected(String code, String name);
	}

	WorkTypeCallback callback;
	String selectedWorkType;
	final String[] workTypes;
	final String[] workTypeCodes;

	public WorkTypeView(Context context, String[] workTypes, String[] workTypeCodes,
			WorkTypeCallback callback) {
		super(context);
		this.workTypes = workTypes;
		this.workTypeCodes = workTypeCodes;
		this.callback = callback;
		setOrientation(VERTICAL);
		// The rows follow workTypes in order, so a tapped position indexes workTypes, and the code
		// at that same index, directly.
		addView(PickerLists.list(context, PickerLists.adapter(context, Arrays.asList(workTypes)),
				new WorkTypeSelectListener(this)), new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
