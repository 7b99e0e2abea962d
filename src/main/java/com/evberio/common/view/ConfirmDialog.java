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
 * Message dialog with an optional title, a message or custom body, and a cancel and a confirm
 * button. Texts and listeners may be set before or after the dialog is first shown; either button
 * closes the dialog and then calls its listener.
 */
public class ConfirmDialog extends Dialog {

	/** Called when one of the dialog's buttons is pressed. */
	public interface ConfirmDialogListener {
		void onClick(ConfirmDialog dialog);
	}

	/** Called by the confirm button; subclasses may set it in onCreate. */
	protected ConfirmDialogListener confirmListener;
	/** Called by the cancel button; subclasses may set it in onCreate. */
	protected ConfirmDialogListener cancelListener;

	private CharSequence titleText;
	private CharSequence messageText;
	private CharSequence confirmText = "确定";
	private CharSequence cancelText = "取消";
	private boolean singleButton;
	private View customView;

	private TextView titleView;
	private TextView messageView;
	private FrameLayout bodyContainer;
	private Button confirmButton;
	private Button cancelButton;

	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog(Context context, String title, String message, String cancelText,
			ConfirmDialogListener onCancel, String confirmText, ConfirmDialogListener onConfirm) {
		super(context);
		this.titleText = title;
		this.messageText = message;
		if (cancelText != null) {
			this.cancelText = cancelText;
		}
		if (confirmText != null) {
			this.confirmText = confirmText;
		}
		this.cancelListener = onCancel;
		this.confirmListener = onConfirm;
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

	/** Copies the stored texts, body and button mode onto the views once they exist. */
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
		cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleText = title;
		applyState();
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getString(titleId));
	}

	public void setMessage(String message) {
		messageText = message;
		applyState();
	}

	public void setMessage(int messageId) {
		setMessage(getContext().getString(messageId));
	}

	/** Shows the given view between the message and the buttons. */
	public void setCustomView(View view) {
		customView = view;
		applyState();
	}

	public void setConfirmText(String text) {
		confirmText = text;
		applyState();
	}

	public void setConfirmText(int textId) {
		setConfirmText(getContext().getString(textId));
	}

	public void setCancelText(String text) {
		cancelText = text;
		applyState();
	}

	/** Hides the cancel button, leaving only the confirm button. */
	public void setSingleButton() {
		singleButton = true;
		applyState();
	}

	public void setOnConfirmListener(ConfirmDialogListener listener) {
		confirmListener = listener;
	}

	public void setCancelListener(ConfirmDialogListener listener) {
		cancelListener = listener;
	}

	private final class ButtonListener implements View.OnClickListener {
		private final boolean confirm;

		ButtonListener(boolean confirm) {
			this.confirm = confirm;
		}

		@Override
		public void onClick(View v) {
			dismiss();
			ConfirmDialogListener listener = confirm ? confirmListener : cancelListener;
			if (listener != null) {
				listener.onClick(ConfirmDialog.this);
			}
		}
	}
}
