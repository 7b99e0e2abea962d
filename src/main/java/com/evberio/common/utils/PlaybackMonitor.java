package com.evberio.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches an AudioPlayer while it plays. When its MediaPlayer stops playing without reaching the
 * end (the player's completion stops the monitoring first), the player is told to restart, at most
 * MAX_RESTARTS times per monitoring.
 */
public final class PlaybackMonitor {
	/** What the monitored player must handle. */
	public interface PlaybackListener extends MediaPlayer.OnCompletionListener {
		void onPlaybackInterrupted();
	}

	private static final long CHECK_INTERVAL_MS = 1000L;
	private static final int MAX_RESTARTS = 3;

	private final Handler handler;
	private AudioPlayer player;
	private int restarts;

	private final Runnable checkTask = new Runnable() {
		@Override
		public void run() {
			AudioPlayer current = player;
			if (current == null) {
				return;
			}
			boolean playing = false;
			try {
				playing = current.mediaPlayer != null && current.mediaPlayer.isPlaying();
			} catch (Exception e) {
				// A released player counts as not playing.
			}
			if (!playing) {
				if (restarts >= MAX_RESTARTS) {
					player = null;
					return;
				}
				restarts++;
				current.onPlaybackInterrupted();
			}
			if (player != null) {
				handler.postDelayed(this, CHECK_INTERVAL_MS);
			}
		}
	};

	public PlaybackMonitor(Context context) {
		this.handler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
	}

	/** Starts watching the player; a previous watch ends. */
	public void startMonitoring(AudioPlayer player) {
		handler.removeCallbacks(checkTask);
		this.player = player;
		this.restarts = 0;
		handler.postDelayed(checkTask, CHECK_INTERVAL_MS);
	}

	public void stopMonitoring() {
		handler.removeCallbacks(checkTask);
		player = null;
	}
}
