/*
 * Plays the raw resource advertise in a VideoView as soon as the screen is created. The close
 * button, the end of playback and a playback error all lead to closeAd. closeAd stops playback,
 * hides the video, then tells the listener if one is set and finishes the activity otherwise.
 */
package com.evberio.commonzp.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.evberio.commonzp.R;

/**
 * Plays the bundled ad video (res/raw/advertise). When it ends, fails or the close button is
 * tapped, the OnAdClosedListener is told once; without a listener the screen closes.
 */
public class AdVideoActivity extends Activity {
	private OnAdClosedListener onAdClosedListener;
	private VideoView videoView;
	/**
	 * Set on the first close, so the listener is told at most once even if the button and the
	 * completion or error callbacks all fire.
	 */
	private boolean closed;

	public interface OnAdClosedListener {
		void onAdClosed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_ad_video_activity);
		videoView = (VideoView) findViewById(R.id.common_video_view);
		findViewById(R.id.common_video_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAd();
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				closeAd();
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				closeAd();
				// Returning true marks the error as handled, so VideoView shows no error dialog of
				// its own.
				return true;
			}
		});
		// The android.resource URI points at res/raw/advertise inside this app's own package.
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/advertise"));
		videoView.start();
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
		this.onAdClosedListener = listener;
	}

	private void closeAd() {
		if (closed) {
			return;
		}
		closed = true;
		videoView.stopPlayback();
		videoView.setVisibility(View.GONE);
		// When a listener is set, this activity does not finish itself.
		if (onAdClosedListener != null) {
			onAdClosedListener.onAdClosed();
		} else {
			finish();
		}
	}
}
