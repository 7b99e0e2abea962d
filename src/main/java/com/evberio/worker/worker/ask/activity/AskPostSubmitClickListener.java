package com.evberio.worker.worker.ask.activity;

import android.view.View;

/**
 * The submit button. All the work is done in AskPostActivity.submitAsk.
 */
final class AskPostSubmitClickListener implements View.OnClickListener {
	final AskPostActivity activity;
	
	AskPostSubmitClickListener(AskPostActivity askPostActivity) {
		activity = askPostActivity;
	}
	@Override
	public final void onClick(View v) {
		AskPostActivity.submitAsk(activity);
	}
}
