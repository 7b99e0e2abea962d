/*
 * Plays one audio file at a time through a MediaPlayer held by a process-wide singleton. play
 * discards the old player, builds a new one, gains transient audio focus and starts synchronous
 * playback. While playing, it raises the music stream to maximum and remembers the earlier volume.
 * stop undoes all of that and fires PlayerCallback.onStop. play also starts a static
 * PlaybackMonitor; through onPlaybackInterrupted, it restarts the same path on a fresh player
 * without stopping the monitor.
 */
package com.evberio.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 音频播放组件
 * 
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, PlaybackMonitor.PlaybackListener {
	private static AudioPlayer instance = null;
	private int maxVolume;
	/**
	 * Holds the volume from before playback raised the stream, or -1 when there is nothing to
	 * restore.
	 */
	private int savedVolume = -1;// 记录开打语音提示前音量
	private String currentPath;
	private AudioManager audioManager;// 音频管理器
	MediaPlayer mediaPlayer;
	private PlayerCallback callback;
	/**音量焦点监听*/
	private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				// The null context goes unused here because the instance already exists by the
				// time focus was requested.
				AudioPlayer.getInstance(null).stop();
			}
		}
	};
	/**播放状态监听*/
	private static PlaybackMonitor watcher;

	/** 获取实例 */
	public static synchronized AudioPlayer getInstance(Context context) {
		// The player and the monitor are created together; on later calls context is ignored.
		if (instance == null) {
			synchronized (AudioPlayer.class) {
				if (instance == null) {
					instance = new AudioPlayer(context);
					// The constructor's stop() runs before this line, so on first creation it sees
					// watcher as null.
					watcher = new PlaybackMonitor(context);
				}
			}
		}
		return instance;
	}
	
	/** 设置状态回调 */
	public final void setCallback(PlayerCallback callback){
		this.callback = callback;
	}
	/**设置初始音量*/
	public final void setSavedVolume(int savedVolume) {
		this.savedVolume = savedVolume;
	}
	/**构造*/
	private AudioPlayer(Context context) {
		try {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
			e.printStackTrace();
		}
		resetPlayer();
	}
	/**重置播放器*/
	private void resetPlayer() {
		// Releases any existing player and restores the volume before replacing it; a released
		// MediaPlayer cannot be reused, hence the new instance.
		stop();
		if(mediaPlayer != null){
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
	}
	/**停止*/
	public final void stop() {
		// Writes back the volume saved in startPlayback and marks it as restored, so the volume is
		// restored at most once.
		if (savedVolume != -1) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
			savedVolume = -1;
		}
		if(watcher != null){
			watcher.stopMonitoring();
		}
		if(mediaPlayer != null){
			try {
				if(mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.reset();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				audioManager.abandonAudioFocus(focusListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// onStop fires whenever a player object exists, even if it was not playing.
			if (callback != null) {
				callback.onStop();
			}
		}
		currentPath = null;
	}
	/**
	 * 开始播放语音提示
	 * 
	 */
	private void startPlayback(String path){
		try {
			// Saved before focus is requested, so it is set even when focus is refused; stop then
			// writes back the unchanged level.
			savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			int result = 0;
			try {
				result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			} catch (Exception e) {
			}
			// Without granted focus nothing plays and currentPath stays null. prepare() blocks
			// until the file is ready, and any failure goes to stop(), which restores the volume.
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
				mediaPlayer.reset();
				mediaPlayer.setLooping(false);
				mediaPlayer.setDataSource(path);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.prepare();
				mediaPlayer.start();
				if (callback != null) {
					callback.onStart();
				}
				this.currentPath = path;
			}
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}
	
	public final String getCurrentPath() {
		try {
			// Returns null while playing; otherwise it returns the last started path, which stop
			// clears. An exception from isPlaying, such as on a released player, falls through to
			// currentPath.
			if(mediaPlayer.isPlaying()){
				return null;
			}
		} catch (Exception e) {
		}
		return currentPath;
	}
	/**
	 * 播放语音
	 * 
	 * @param path 语音路径
	 * @param callback 播放状态回调
	 */
	public final void play(String path, PlayerCallback callback) {
		// resetPlayer fires onStop on the previous callback before the new one is assigned.
		resetPlayer();
		this.callback = callback;
		startPlayback(path);
		//监听媒体播放状态, 异常停止时重新播放
		watcher.startMonitoring(this);
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// stop runs first, so the callback sees onStop and then onComplete.
		stop();
		if (callback != null) {
			callback.onComplete();
		}
	}
	/** 播放异常了..,语音莫名奇妙的停止播放了,重新播放 */
	@Override
	public final void onPlaybackInterrupted() {
		if(mediaPlayer != null){
			// The path is captured before currentPath is cleared. savedVolume is restored but not
			// reset, so startPlayback reads that restored level again as the volume to keep.
			String path = currentPath;
			// 释放播放器, 不停止播放状态监听
			if (savedVolume != -1) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
			}
			if(mediaPlayer != null){
				try {
					if(mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
						mediaPlayer.reset();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					mediaPlayer.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					audioManager.abandonAudioFocus(focusListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (callback != null) {
					callback.onStop();
				}
			}
			currentPath = null;
			if(mediaPlayer != null){
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			startPlayback(path);
		}
	}

	/** 播放状态回调 */
	public interface PlayerCallback {
		/**
		 * Called only after start() succeeds with focus granted.
		 */
		public void onStart();
		public void onStop();
		public void onComplete();
	}
}
