package com.evberio.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

/**
 * Plays short sound resources (R.raw) through one SoundPool. A sound is loaded on its first play
 * and starts as soon as the load completes.
 */
public final class SoundPlayer implements SoundPool.OnLoadCompleteListener {
	private static SoundPlayer instance;

	private final Context context;
	private final SoundPool soundPool;
	/** resource id -> sound id, for loaded and loading sounds */
	private final SparseIntArray soundIds = new SparseIntArray();
	/** sound ids whose load has completed */
	private final SparseIntArray loaded = new SparseIntArray();
	/** sound ids to play once their load completes */
	private final SparseIntArray pending = new SparseIntArray();
	/** resource id -> time of its last play, for play(resId, minInterval) */
	private final HashMap<Integer, Long> lastPlayed = new HashMap<Integer, Long>();

	/** The first call's context is kept as its application context. */
	public static synchronized SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	private SoundPlayer(Context context) {
		this.context = context;
		this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		this.soundPool.setOnLoadCompleteListener(this);
	}

	/** Plays the raw sound resource. */
	public void play(int resId) {
		play(resId, 0);
	}

	/**
	 * Plays the raw sound resource unless the same resource was played less than minIntervalMs
	 * milliseconds ago.
	 */
	public synchronized void play(int resId, int minIntervalMs) {
		long now = System.currentTimeMillis();
		Long last = lastPlayed.get(resId);
		if (last != null && now - last < minIntervalMs) {
			return;
		}
		lastPlayed.put(resId, now);
		int soundId = soundIds.get(resId, 0);
		if (soundId == 0) {
			try {
				soundId = soundPool.load(context, resId, 1);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			soundIds.put(resId, soundId);
		}
		if (loaded.get(soundId, 0) != 0) {
			soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		} else {
			pending.put(soundId, 1);
		}
	}

	@Override
	public synchronized void onLoadComplete(SoundPool pool, int soundId, int status) {
		if (status != 0) {
			return;
		}
		loaded.put(soundId, 1);
		if (pending.get(soundId, 0) != 0) {
			pending.delete(soundId);
			pool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}
}
