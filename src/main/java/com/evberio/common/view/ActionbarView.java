package com.evberio.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.R;

/**
 * Title bar laid out in code: a back (or home) icon on the left, a centred title with a hidden
 * tip line (R.id.common_actionbar_tip_txt) below it, and a right area holding a text button
 * (R.id.common_actionbar_right_btn), an image button (R.id.common_actionbar_right_img) and an
 * optional custom view. The left icon finishes the activity unless a left listener or a home
 * image is set. The right area stays hidden until a right text, image or view is given.
 */
public class ActionbarView extends RelativeLayout {
	private static final int BAR_COLOR = 0xFFFF7F00;

	private ImageView leftImage;
	private TextView titleText;
	private LeftImgText tipText;
	private LinearLayout rightLayout;
	private TextView rightButton;
	private ImageView rightImage;
	private FrameLayout rightCustom;

	private View.OnClickListener leftListener;
	private boolean homeMode;

	public ActionbarView(Context context) {
		super(context);
		init(context);
	}

	public ActionbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ActionbarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		if (getBackground() == null) {
			setBackgroundColor(BAR_COLOR);
		}
		setMinimumHeight(dp(48));

		leftImage = new ImageView(context);
		leftImage.setId(R.id.common_actionbar_back_imgbtn);
		leftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		leftImage.setImageResource(R.drawable.common_actionbar_return_btn);
		int pad = dp(12);
		leftImage.setPadding(pad, pad, pad, pad);
		leftImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftListener != null) {
					leftListener.onClick(v);
				} else if (!homeMode && getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(dp(48),
				ViewGroup.LayoutParams.MATCH_PARENT);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(leftImage, leftParams);

		LinearLayout center = new LinearLayout(context);
		center.setOrientation(LinearLayout.VERTICAL);
		center.setGravity(Gravity.CENTER);
		titleText = new TextView(context);
		titleText.setId(R.id.common_actionbar_title_txt);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleText.setSingleLine(true);
		titleText.setGravity(Gravity.CENTER);
		center.addView(titleText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tipText = new LeftImgText(context);
		tipText.setId(R.id.common_actionbar_tip_txt);
		tipText.setTextColor(Color.WHITE);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tipText.setVisibility(View.GONE);
		center.addView(tipText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(center, centerParams);

		rightLayout = new LinearLayout(context);
		rightLayout.setId(R.id.common_actionbar_right_layout);
		rightLayout.setOrientation(LinearLayout.HORIZONTAL);
		rightLayout.setGravity(Gravity.CENTER_VERTICAL);
		rightLayout.setVisibility(View.GONE);
		rightButton = new TextView(context);
		rightButton.setId(R.id.common_actionbar_right_btn);
		rightButton.setTextColor(Color.WHITE);
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		rightButton.setGravity(Gravity.CENTER);
		rightButton.setPadding(pad, 0, pad, 0);
		rightButton.setVisibility(View.GONE);
		rightLayout.addView(rightButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rightImage = new ImageView(context);
		rightImage.setId(R.id.common_actionbar_right_img);
		rightImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		rightImage.setVisibility(View.GONE);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(24), dp(24));
		imageParams.rightMargin = pad;
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		rightLayout.addView(rightImage, imageParams);
		rightCustom = new FrameLayout(context);
		rightCustom.setVisibility(View.GONE);
		rightLayout.addView(rightCustom, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(rightLayout, rightParams);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setTitle(int titleId) {
		titleText.setText(titleId);
	}

	public void setTitleColor(int color) {
		titleText.setTextColor(color);
	}

	/** Replaces the back arrow with a home icon; the icon then no longer closes the screen. */
	public void setHomeImageResource(int resId) {
		homeMode = true;
		leftImage.setImageResource(resId);
	}

	public void setOnLeftClick(View.OnClickListener listener) {
		leftListener = listener;
	}

	/** Shows the right text button with the given text. */
	public void setRightText(String text) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	public void setRightText(int textId) {
		setRightText(getResources().getString(textId));
	}

	/** Sets the image of the right image button and shows it. */
	public void setRightImageResouce(int resId) {
		rightImage.setImageResource(resId);
		showRightImage();
	}

	public void setRightImageSize(int width, int height) {
		ViewGroup.LayoutParams lp = rightImage.getLayoutParams();
		lp.width = width;
		lp.height = height;
		rightImage.setLayoutParams(lp);
	}

	public void showRightImage() {
		rightImage.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	/** Puts the given view into the right area in place of any earlier custom view. */
	public void setRightCustomView(View view) {
		rightCustom.removeAllViews();
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		rightCustom.addView(view);
		rightCustom.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	/** Listener of the right text button, image button and custom view. */
	public void setOnRightClick(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
		rightImage.setOnClickListener(listener);
		rightCustom.setOnClickListener(listener);
	}

	public void setRightEnable(boolean enable) {
		rightButton.setEnabled(enable);
		rightImage.setEnabled(enable);
		rightCustom.setEnabled(enable);
		rightLayout.setAlpha(enable ? 1f : 0.5f);
	}

	public void showRightView() {
		rightLayout.setVisibility(View.VISIBLE);
	}

	public void hideRightView() {
		rightLayout.setVisibility(View.GONE);
	}

	/** Lays the bar out again after its icons or texts changed. */
	public void refresh() {
		requestLayout();
		invalidate();
	}
}
