package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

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

	private final DialogViews.Content content = new DialogViews.Content();

	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog(Context context, String title, String message, String cancelText,
			ConfirmDialogListener onCancel, String confirmText, ConfirmDialogListener onConfirm) {
		super(context);
		content.setTitle(title);
		content.setMessage(message);
		if (cancelText != null) {
			content.setCancelText(cancelText);
		}
		if (confirmText != null) {
			content.setConfirmText(confirmText);
		}
		this.cancelListener = onCancel;
		this.confirmListener = onConfirm;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		content.build(this, new ButtonListener(false), new ButtonListener(true));
	}

	@Override
	public void setTitle(CharSequence title) {
		content.setTitle(title);
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getString(titleId));
	}

	public void setMessage(String message) {
		content.setMessage(message);
	}

	public void setMessage(int messageId) {
		setMessage(getContext().getString(messageId));
	}

	/** Shows the given view between the message and the buttons. */
	public void setCustomView(View view) {
		content.setCustomView(view);
	}

	public void setConfirmText(String text) {
		content.setConfirmText(text);
	}

	public void setConfirmText(int textId) {
		setConfirmText(getContext().getString(textId));
	}

	public void setCancelText(String text) {
		content.setCancelText(text);
	}

	/** Hides the cancel button, leaving only the confirm button. */
	public void setSingleButton() {
		content.hideCancel();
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
