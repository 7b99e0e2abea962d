/*
 * Builds its layout in code: a row with a 60dp square, center-cropped image and a gray text of at
 * most three lines filling the rest of the width, then an edit field 10dp below that takes at most
 * 100 characters. setData fills the row and starts loading the image through ImageQuery;
 * getDesText returns the typed words with surrounding whitespace removed.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;

/**
 * Share preview: the shared item's picture beside its description, and below them a field for the
 * words to send with it.
 */
public class ImgTextDesView extends LinearLayout {
	private ImageView imageView;
	private TextView contentView;
	private EditText desEdit;

	public ImgTextDesView(Context context) {
		super(context);
		init(context);
	}

	public ImgTextDesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Converts dp to pixels with the screen density, truncating; at density 2, 60dp gives 120 px.
	 */
	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		LinearLayout top = new LinearLayout(context);
		top.setOrientation(HORIZONTAL);
		top.setGravity(Gravity.CENTER_VERTICAL);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		int size = dp(60);
		top.addView(imageView, new LayoutParams(size, size));
		contentView = new TextView(context);
		contentView.setTextColor(0xFF666666);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		contentView.setMaxLines(3);
		contentView.setPadding(dp(10), 0, 0, 0);
		// Zero width with weight 1 gives the text all the row width left after the image.
		top.addView(contentView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		desEdit = new EditText(context);
		desEdit.setHint("说点什么吧");
		desEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		desEdit.setTextColor(Color.BLACK);
		// LengthFilter limits both typed and pasted input to 100 characters.
		desEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
		LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		editParams.topMargin = dp(10);
		addView(desEdit, editParams);
	}

	/** Shows the picture at imageUrl (cached as fileType) and the description text. */
	public void setData(String imageUrl, String fileType, String content) {
		contentView.setText(content);
		// With a null or empty URL no load starts, and the image view keeps whatever it showed
		// before.
		if (imageUrl != null && imageUrl.length() > 0) {
			new ImageQuery(getContext()).id(imageView).image(imageUrl, true, dp(60), 0, null,
					fileType);
		}
	}

	/** The words typed to go with the share. */
	public String getDesText() {
		return desEdit.getText().toString().trim();
	}
}
