package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dark rounded box with a spinning indicator and a "loading" text, shown while a request
 * runs.
 */
public class LoadingDialog extends Dialog {
	private static final String DEFAULT_TEXT = "加载中...";

	private TextView textView;

	private LoadingDialog(Context context) {
		super(context);
	}

	/** Creates a loading dialog for the given (activity) context. */
	public static LoadingDialog createDialog(Context context) {
		return new LoadingDialog(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xCC000000);
		bg.setCornerRadius(DialogViews.dp(context, 8));
		box.setBackgroundDrawable(bg);
		int pad = DialogViews.dp(context, 18);
		box.setPadding(pad, pad, pad, pad);
		box.setMinimumWidth(DialogViews.dp(context, 120));

		ProgressBar progress = new ProgressBar(context);
		int size = DialogViews.dp(context, 36);
		box.addView(progress, new LinearLayout.LayoutParams(size, size));

		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setPadding(0, DialogViews.dp(context, 10), 0, 0);
		textView.setText(DEFAULT_TEXT);
		box.addView(textView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		setContentView(box);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setDimAmount(0.2f);
	}

	/** Shows text in place of the default one; the dialog must have been shown once. */
	public void setMessage(CharSequence text) {
		if (textView != null) {
			textView.setText(text);
		}
	}

	/** Puts the dialog back into its initial state before it is shown (again). */
	public void prepare() {
		if (textView != null) {
			textView.setText(DEFAULT_TEXT);
		}
	}
}
