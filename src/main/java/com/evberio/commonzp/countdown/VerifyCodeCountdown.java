package com.evberio.commonzp.countdown;

import android.os.CountDownTimer;
import android.widget.Button;

import com.evberio.commonzp.R;

/**
 * 60-second wait on the "get verify code" button after a code was sent: the button is disabled
 * and shows the seconds left, then becomes usable again. One countdown runs at a time.
 */
public final class VerifyCodeCountdown {
	private static final long TOTAL_MS = 60 * 1000L;

	private static CountDownTimer timer;
	private static Button button;

	private VerifyCodeCountdown() {
	}

	public static void start(Button target) {
		cancel();
		button = target;
		target.setEnabled(false);
		timer = new CountDownTimer(TOTAL_MS, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (button != null) {
					button.setText((millisUntilFinished / 1000L)
							+ button.getContext().getString(R.string.second));
				}
			}

			@Override
			public void onFinish() {
				reset();
			}
		};
		timer.start();
	}

	/** Stops a running countdown and gives the button back its normal state. */
	public static void cancel() {
		if (timer != null) {
			timer.cancel();
		}
		reset();
	}

	private static void reset() {
		timer = null;
		if (button != null) {
			button.setEnabled(true);
			button.setText(R.string.getverify_code);
			button = null;
		}
	}
}
