package com.evberio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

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

	private final DialogViews.Content content = new DialogViews.Content();

	public ConfirmDialog2(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		content.build(this, new ButtonListener(false), new ButtonListener(true));
	}

	public void setTitleText(String title) {
		content.setTitle(title);
	}

	public void setMessage(String message) {
		content.setMessage(message);
	}

	/** Shows the given view (for example an input field) between the message and the buttons. */
	public void setCustomView(View view) {
		content.setCustomView(view);
	}

	public void setConfirmText(String text) {
		content.setConfirmText(text);
	}

	public void setCancelText(String text) {
		content.setCancelText(text);
	}

	/** Leaves only the positive button. */
	public void hideCancelButton() {
		content.hideCancel();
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
