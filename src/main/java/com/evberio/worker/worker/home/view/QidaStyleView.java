package com.evberio.worker.worker.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.worker.R;

/**
 * Builds a labelled settings-style row in code. The row has a label on the left, a value text, an
 * icon on the right and a full-width baseline image. setText and getText act only on the value
 * text.
 */
public class QidaStyleView extends RelativeLayout {

	private TextView labelText, valueText;
	private ImageView iconView, baselineImage;

	private RelativeLayout.LayoutParams valueParams, labelParams, iconParams,baselineParams;
	private int margin, iconSize;

	

	public QidaStyleView(Context context) {
		this(context, null);
	}

	public QidaStyleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QidaStyleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The label and icon receive the XML attrs and defStyle, so attributes set on this view in
		// a layout also apply to them. The value text and baseline are built without attrs.
		labelText = new TextView(context, attrs, defStyle);
		iconView = new ImageView(context, attrs, defStyle);
		baselineImage = new ImageView(context);
		// The icon needs an id because the value text's LEFT_OF rule refers to it as 1.
		iconView.setId(1);

		valueText = new TextView(context);
		
		baselineImage.setImageResource(R.drawable.zp_baseline);

		// Converts 16dp to pixels using the display density. Example: at density 2.0 this gives 32
		// px. The same margin is used on the label, value and icon.
		margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
						.getDisplayMetrics());

		iconSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
						.getDisplayMetrics());
		labelParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		valueParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		baselineParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		valueParams.setMargins(margin, 0, 0, 0);
		valueParams.addRule(RelativeLayout.CENTER_VERTICAL);
		labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		labelParams.setMargins(margin, 0, margin, 0);

		// The icon is a fixed 15dp square, pinned to the right edge and vertically centered.
		iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.setMargins(0, 0, margin, 0);

		// Places the value text to the left of the icon, so a long value stops before the icon
		// instead of overlapping it.
		valueParams.addRule(RelativeLayout.LEFT_OF, 1);

		this.addView(labelText, labelParams);
		this.addView(valueText, valueParams);
		this.addView(iconView, iconParams);
		// The baseline has no position rules, so RelativeLayout places it at the top-left corner,
		// across the full width.
		this.addView(baselineImage, baselineParams);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only delegates to RelativeLayout, so the layout comes entirely from the rules set in the
		// constructor.
		super.onLayout(changed, l, t, r, b);
	}

	public void setText(CharSequence value) {
		valueText.setText(value);
	}

	public String getText() {
		// Appending "" turns the CharSequence into a String and drops any span styling.
		return valueText.getText() + "";
	}

}
