/*
 * Builds in code the pieces of a confirm-style dialog: a white rounded panel, a title and message
 * text, a body slot and a two-button bar, plus the window setup that lets the panel's corners
 * show. Content holds the texts, custom body and cancel mode, and apply copies them onto the
 * views. Setters called before build only store their value. build then creates the views, joins
 * them in a fixed order (title, message, body, buttons), sets them as the dialog content and runs
 * apply once. MenuDialog and LoadingDialog reuse dp, panel, prepareWindow and the colour
 * constants.
 */
package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the white rounded frame, the title/message texts and the two-button bar that the
 * confirm-style dialogs of this package lay out in code; Content joins them into one dialog body.
 */
final class DialogViews {
	/**
	 * Primary button fill; ORANGE_PRESSED replaces it while pressed. LINE is the pressed fill of
	 * the secondary button and also the divider colour of MenuDialog.
	 */
	static final int ORANGE = 0xFFFF7F00;
	static final int ORANGE_PRESSED = 0xFFE06A00;
	static final int TEXT_DARK = 0xFF333333;
	static final int TEXT_GRAY = 0xFF666666;
	static final int LINE = 0xFFDDDDDD;

	private DialogViews() {
	}

	/**
	 * Converts dp to pixels with the screen density and drops the fraction, e.g. 16 dp at density
	 * 2.0 gives 32 px and 3 dp at density 1.5 gives 4.5, cut to 4.
	 */
	static int dp(Context context, float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}

	/** Removes the window frame so only the rounded panel shows, about 85% of the screen wide. */
	static void prepareWindow(Window window, Context context) {
		// A transparent window background shows only the panel's own rounded drawable, without a
		// rectangular frame behind its corners.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// For example, a 1080 px wide screen gives 918 px. The height follows the content.
		int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Each call creates a new panel with its own background drawable. MenuDialog calls it only to
	 * borrow that drawable.
	 */
	static LinearLayout panel(Context context) {
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(dp(context, 8));
		panel.setBackgroundDrawable(bg);
		int pad = dp(context, 16);
		panel.setPadding(pad, pad, pad, pad);
		return panel;
	}

	static TextView title(Context context) {
		TextView title = new TextView(context);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setTextColor(TEXT_DARK);
		title.setGravity(Gravity.CENTER);
		title.setPadding(0, 0, 0, dp(context, 10));
		return title;
	}

	static TextView message(Context context) {
		TextView message = new TextView(context);
		message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		message.setTextColor(TEXT_GRAY);
		message.setGravity(Gravity.CENTER);
		// Adds a fixed extra 3 dp between lines and keeps the line height multiplier at 1.
		message.setLineSpacing(dp(context, 3), 1f);
		int pad = dp(context, 8);
		message.setPadding(0, pad, 0, pad);
		return message;
	}

	static Button button(Context context, boolean primary) {
		Button button = new Button(context);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		button.setTextColor(primary ? Color.WHITE : TEXT_DARK);
		// TextView and View each keep their own minimum height, so both are set to 40 dp.
		button.setMinHeight(dp(context, 40));
		button.setMinimumHeight(dp(context, 40));
		StateListDrawable states = new StateListDrawable();
		// The pressed entry must come before the empty state set, because StateListDrawable uses
		// the first entry that matches and the empty set matches every state.
		states.addState(new int[] { android.R.attr.state_pressed },
				rounded(context, primary ? ORANGE_PRESSED : LINE));
		states.addState(new int[0], rounded(context, primary ? ORANGE : 0xFFF2F2F2));
		button.setBackgroundDrawable(states);
		return button;
	}

	/**
	 * Every button background uses 4 dp corners. Each call returns a new drawable, so the two
	 * states never share one.
	 */
	private static GradientDrawable rounded(Context context, int color) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(dp(context, 4));
		return d;
	}

	/** A horizontal bar holding the cancel button (left) and the confirm button (right). */
	static LinearLayout buttonBar(Context context, Button cancel, Button confirm) {
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setPadding(0, dp(context, 12), 0, 0);
		// Width 0 with weight 1 on both sides splits the bar evenly, and the two 6 dp margins make
		// a 12 dp gap. When the cancel button is GONE it takes no share, so the confirm button
		// fills the bar.
		LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		left.rightMargin = dp(context, 6);
		LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		right.leftMargin = dp(context, 6);
		bar.addView(cancel, left);
		bar.addView(confirm, right);
		return bar;
	}

	/**
	 * The title, message or custom body and cancel/confirm buttons of a confirm-style dialog.
	 * Texts, body and button mode may be set before or after the views are built; they are copied
	 * onto the views once these exist.
	 */
	static final class Content {
		private CharSequence titleText;
		private CharSequence messageText;
		/**
		 * Default button labels, used until setConfirmText or setCancelText replaces them.
		 */
		private CharSequence confirmText = "确定";
		private CharSequence cancelText = "取消";
		private boolean cancelHidden;
		private View customView;

		/**
		 * These views stay null until build runs. apply checks titleView to tell whether the views
		 * exist yet.
		 */
		private TextView titleView;
		private TextView messageView;
		private FrameLayout bodyContainer;
		private Button confirmButton;
		private Button cancelButton;

		/** Lays the panel out as the dialog's content, sizes its window and shows the stored state. */
		void build(Dialog dialog, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
			// The click listeners are fixed here. Anything set through the setters before this
			// call is shown by the apply at the end.
			Context context = dialog.getContext();
			LinearLayout panel = panel(context);
			titleView = title(context);
			messageView = message(context);
			bodyContainer = new FrameLayout(context);
			cancelButton = button(context, false);
			confirmButton = button(context, true);
			cancelButton.setOnClickListener(onCancel);
			confirmButton.setOnClickListener(onConfirm);

			panel.addView(titleView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			panel.addView(messageView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			panel.addView(bodyContainer, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			panel.addView(buttonBar(context, cancelButton, confirmButton),
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			// The window must be sized after the content is set, so the panel is measured inside
			// the 85% wide window.
			dialog.setContentView(panel);
			prepareWindow(dialog.getWindow(), context);
			apply();
		}

		void setTitle(CharSequence title) {
			titleText = title;
			apply();
		}

		void setMessage(CharSequence message) {
			messageText = message;
			apply();
		}

		void setCustomView(View view) {
			customView = view;
			apply();
		}

		void setConfirmText(CharSequence text) {
			confirmText = text;
			apply();
		}

		void setCancelText(CharSequence text) {
			cancelText = text;
			apply();
		}

		/** Hides the cancel button, leaving only the confirm button. */
		void hideCancel() {
			cancelHidden = true;
			apply();
		}

		/** Copies the stored texts, body and button mode onto the views once they exist. */
		private void apply() {
			// Before build there is nothing to update. The stored values are applied later, when
			// build calls this method.
			if (titleView == null) {
				return;
			}
			titleView.setText(titleText);
			// A null or empty title removes the title row (GONE) instead of leaving an empty gap,
			// and the message follows the same rule.
			titleView.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE
					: View.VISIBLE);
			messageView.setText(messageText);
			messageView.setVisibility(messageText == null || messageText.length() == 0 ? View.GONE
					: View.VISIBLE);
			// The body is emptied first so that repeated apply calls never stack copies of the
			// custom view.
			bodyContainer.removeAllViews();
			if (customView != null) {
				// A view that already has a parent cannot be added again, so it is first detached
				// from wherever it sits.
				if (customView.getParent() instanceof ViewGroup) {
					((ViewGroup) customView.getParent()).removeView(customView);
				}
				bodyContainer.addView(customView);
				bodyContainer.setVisibility(View.VISIBLE);
			} else {
				bodyContainer.setVisibility(View.GONE);
			}
			confirmButton.setText(confirmText);
			cancelButton.setText(cancelText);
			cancelButton.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
		}
	}
}
