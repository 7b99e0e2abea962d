/*
 * Builds a filter panel in code: a row of three equal-width tabs, a FlowLayout of tags four per
 * row, and a confirm and a submit button sharing the last row equally. Every tab, tag and button
 * click goes to its own listener object built with this view, and the package-visible fields hold
 * the state those clicks work on.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.commonzp.R;

/**
 * "Other" filter: three tabs (first = 1, second = 2, third = 0), a row of single-choice tags whose
 * values are tagValues, and a confirm and a submit button that report the chosen value and tab.
 */
public class OtherView extends LinearLayout {

	public interface OtherViewCallback {
		void onOtherSelected(int value, int tabIndex);
	}

	final Context context;
	OtherViewCallback callback;
	int selectedValue;
	int tabIndex;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;
	TextView selectedTagView;
	/**
	 * Starts at -1, below every tag id, since tag ids begin at 10.
	 */
	int selectedTagId = -1;
	final String[] tagValues;

	/**
	 * tabNames needs at least three entries, and tagValues is expected to line up with tagNames by
	 * index.
	 */
	public OtherView(Context context, String[] tabNames, String[] tagNames, String[] tagValues,
			OtherViewCallback callback) {
		super(context);
		this.context = context;
		this.tagValues = tagValues;
		this.callback = callback;
		setOrientation(VERTICAL);
		// 10dp in pixels, truncated; at density 1.5 this is 15 px, used for the padding and the
		// tag gaps.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);

		LinearLayout tabs = new LinearLayout(context);
		firstTab = tab(context, tabNames[0], tabs);
		secondTab = tab(context, tabNames[1], tabs);
		thirdTab = tab(context, tabNames[2], tabs);
		firstTab.setOnClickListener(new OtherViewTabFirstClickListener(this));
		secondTab.setOnClickListener(new OtherViewTabSecondClickListener(this));
		thirdTab.setOnClickListener(new OtherViewTabThirdClickListener(this));
		addView(tabs);

		// Four equal cells per row; six tags make one row of four and one of two.
		FlowLayout tags = new FlowLayout(context, 4);
		tags.setHorizontalSpacing(pad);
		tags.setVerticalSpacing(pad);
		for (int i = 0; i < tagNames.length; i++) {
			TextView tag = tab(context, tagNames[i], null);
			// Tag ids start at 10; OtherViewTagClickListener reads tagValues[id - 10].
			tag.setTag(Integer.valueOf(10 + i));
			tag.setOnClickListener(new OtherViewTagClickListener(this, tag));
			tags.addView(tag);
		}
		LayoutParams tagsParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		tagsParams.topMargin = pad;
		addView(tags, tagsParams);

		LinearLayout buttons = new LinearLayout(context);
		Button confirm = new Button(context);
		confirm.setText("确定");
		confirm.setOnClickListener(new OtherViewConfirmClickListener(this));
		Button submit = new Button(context);
		submit.setText("提交");
		submit.setOnClickListener(new OtherViewSubmitClickListener(this));
		buttons.addView(confirm, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(submit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		addView(buttons);
	}

	/**
	 * Builds every tab and tag; with a parent it is added at zero width and weight 1, so the three
	 * tabs split the row equally, and with null the caller adds it.
	 */
	private TextView tab(Context context, String text, LinearLayout parent) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
		int pad = (int) (6 * getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		if (parent != null) {
			parent.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		return view;
	}
}
