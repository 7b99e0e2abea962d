package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a message or a caller-supplied body view (for example an input field) and
 * a negative and a positive button. A button with a listener leaves closing to that listener (so
 * an input can be checked first); a button without one just closes the dialog. The negative
 * button can be hidden for prompts that must be confirmed.
 */
public class ConfirmDialog2 extends Dialog {

	/** Called when one of the dialog's buttons is pressed. */
	public interface ConfirmDialog2Listener {
		void onClick(ConfirmDialog2 dialog);
	}

	private ConfirmDialog2Listener confirmListener;
	private ConfirmDialog2Listener negativeListener;

	private CharSequence titleText;
	private CharSequence messageText;
	private CharSequence confirmText = "确定";
	private CharSequence cancelText = "取消";
	private boolean cancelHidden;
	private View customView;

	private TextView titleView;
	private TextView messageView;
	private FrameLayout bodyContainer;
	private Button confirmButton;
	private Button cancelButton;

	public ConfirmDialog2(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		LinearLayout panel = DialogViews.panel(context);
		titleView = DialogViews.title(context);
		messageView = DialogViews.message(context);
		bodyContainer = new FrameLayout(context);
		cancelButton = DialogViews.button(context, false);
		confirmButton = DialogViews.button(context, true);
		cancelButton.setOnClickListener(new ButtonListener(false));
		confirmButton.setOnClickListener(new ButtonListener(true));

		panel.addView(titleView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panel.addView(messageView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panel.addView(bodyContainer, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panel.addView(DialogViews.buttonBar(context, cancelButton, confirmButton),
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(panel);
		DialogViews.prepareWindow(getWindow(), context);
		applyState();
	}

	private void applyState() {
		if (titleView == null) {
			return;
		}
		titleView.setText(titleText);
		titleView.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE
				: View.VISIBLE);
		messageView.setText(messageText);
		messageView.setVisibility(messageText == null || messageText.length() == 0 ? View.GONE
				: View.VISIBLE);
		bodyContainer.removeAllViews();
		if (customView != null) {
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

	public void setTitleText(String title) {
		titleText = title;
		applyState();
	}

	public void setMessage(String message) {
		messageText = message;
		applyState();
	}

	/** Shows the given view (for example an input field) between the message and the buttons. */
	public void setCustomView(View view) {
		customView = view;
		applyState();
	}

	public void setConfirmText(String text) {
		confirmText = text;
		applyState();
	}

	public void setCancelText(String text) {
		cancelText = text;
		applyState();
	}

	/** Leaves only the positive button. */
	public void hideCancelButton() {
		cancelHidden = true;
		applyState();
	}

	public void setOnConfirmListener(ConfirmDialog2Listener listener) {
		confirmListener = listener;
	}

	public void setNegativeListener(ConfirmDialog2Listener listener) {
		negativeListener = listener;
	}

	private final class ButtonListener implements View.OnClickListener {
		private final boolean confirm;

		ButtonListener(boolean confirm) {
			this.confirm = confirm;
		}

		@Override
		public void onClick(View v) {
			ConfirmDialog2Listener listener = confirm ? confirmListener : negativeListener;
			if (listener != null) {
				listener.onClick(ConfirmDialog2.this);
			} else {
				dismiss();
			}
		}
	}
}
