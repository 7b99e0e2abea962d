/*
 * Plays a voice clip from a URL. init builds a fixed row of icon, hint, spinner and button, and
 * sends taps on the whole bar to the click listener. setMedia stores the URL and the session
 * values. play() then either stops, replays the known file, reuses a cached download, or downloads
 * into the cache while showing the spinner. A found or downloaded file goes to SoundFileCallback,
 * and playback events go to SoundPlayCallback. isPlaying, currentFile, currentPath and animation
 * are shared with those callbacks and are returned to the idle state by resetPlayState.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.FileCallback;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.AudioPlayer;
import com.evberio.commonzp.R;

import java.io.File;

/**
 * Voice-intro player bar: a voice icon, the length prompt, and a play/stop button. A tap goes to
 * the OnClickViewListener, which calls play(). The first play fetches the media file into the
 * record cache (showing a spinner), later plays use the cached file; a second play() while playing
 * stops.
 */
public class SoundPlayView extends LinearLayout {

	public interface OnClickViewListener {
		void onClickView();
	}

	private static final String RECORD_TYPE = "record";

	/**
	 * These fields are package-visible, so SoundPlayCallback and SoundFileCallback, which are
	 * built with this view, can reach them.
	 */
	ImageView playIcon;
	TextView hintView;
	ProgressBar loadingView;
	ImageView stopButton;
	AnimationDrawable animation;
	boolean isPlaying;

	AudioPlayer player;
	final SoundPlayCallback playbackCallback = new SoundPlayCallback(this);
	private final FileCallback fileCallback = new SoundFileCallback(this);
	File currentFile;
	String currentPath;

	private String mediaUrl;
	private String token;
	private Long userId;
	private String cookie;
	private OnClickViewListener clickListener;

	public SoundPlayView(Context context) {
		super(context);
		init(context);
	}

	public SoundPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		player = AudioPlayer.getInstance(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// A background already given through XML attributes is kept, and the default is used only
		// when there is none.
		if (getBackground() == null) {
			setBackgroundResource(R.drawable.common_sound_bg);
		}
		int pad = dp(8);
		setPadding(pad, pad / 2, pad, pad / 2);

		playIcon = new ImageView(context);
		playIcon.setImageResource(R.drawable.commu_chatfrom_voice_playing_f3);
		addView(playIcon, new LayoutParams(dp(20), dp(20)));

		hintView = new TextView(context);
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		hintView.setTextColor(0xFF666666);
		hintView.setPadding(pad, 0, pad, 0);
		// A width of 0 with weight 1 makes the hint fill the space left over by the fixed-size
		// icon, spinner and button.
		addView(hintView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		loadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		loadingView.setVisibility(View.GONE);
		addView(loadingView, new LayoutParams(dp(20), dp(20)));

		stopButton = new ImageView(context);
		stopButton.setBackgroundResource(R.drawable.common_sound_play);
		addView(stopButton, new LayoutParams(dp(24), dp(24)));

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onClickView();
				}
			}
		});
	}

	/** The voice file to play and the session values sent when fetching it. */
	public void setMedia(String token, Long userId, String cookie, String mediaFile) {
		this.token = token;
		this.userId = userId;
		this.cookie = cookie;
		// A null or changed URL clears the remembered file, so play() cannot replay the old clip.
		// The same URL keeps it, while the session values are replaced every time.
		if (mediaFile == null || !mediaFile.equals(mediaUrl)) {
			currentFile = null;
			currentPath = null;
		}
		this.mediaUrl = mediaFile;
		setVisibility(View.VISIBLE);
	}

	public void setPromptText(String text) {
		hintView.setText(text);
	}

	public void setOnClickViewListener(OnClickViewListener listener) {
		this.clickListener = listener;
	}

	/** Starts playback (fetching the file first if needed), or stops it when playing. */
	public void play() {
		if (isPlaying) {
			stop();
			return;
		}
		// The file is checked again because the cache can be cleared between plays. Note that the
		// path passed to the player is currentPath, not currentFile.
		if (currentFile != null && currentFile.exists()) {
			player.play(currentPath, playbackCallback);
			return;
		}
		if (mediaUrl == null || mediaUrl.length() == 0) {
			return;
		}
		File target = cacheFile(mediaUrl);
		// Only a non-empty cached file counts as downloaded. A zero-length file is fetched again.
		if (target != null && target.exists() && target.length() > 0) {
			fileCallback.onFile(target);
			return;
		}
		// The spinner replaces the button while the download runs. Whatever file the download
		// reports goes to the same fileCallback that a cache hit uses.
		loadingView.setVisibility(View.VISIBLE);
		stopButton.setVisibility(View.GONE);
		AjaxCallback<File> callback = new AjaxCallback<File>() {
			@Override
			public void callback(String url, File file, AjaxStatus status) {
				fileCallback.onFile(file);
			}
		};
		// The Cookie header is added only for a non-empty cookie. The token and userId always
		// travel in the query string.
		if (cookie != null && cookie.length() > 0) {
			callback.header("Cookie", cookie);
		}
		new ImageQuery(getContext()).download(withSession(mediaUrl), target, callback);
	}

	public void stop() {
		// The player is stopped only while playing, but the idle look is restored every time.
		if (isPlaying) {
			player.stop();
		}
		resetPlayState();
	}

	/** Puts the icon, prompt and button back to the not-playing look. */
	void resetPlayState() {
		// The animation is cleared so a second reset does not stop it again.
		if (animation != null) {
			animation.stop();
			animation = null;
		}
		playIcon.setImageResource(R.drawable.commu_chatfrom_voice_playing_f3);
		hintView.setVisibility(View.VISIBLE);
		stopButton.setBackgroundResource(R.drawable.common_sound_play);
		isPlaying = false;
	}

	private String withSession(String url) {
		StringBuilder sb = new StringBuilder(url);
		sb.append(url.indexOf('?') >= 0 ? '&' : '?');
		sb.append("token=").append(token == null ? "" : token);
		sb.append("&userId=").append(userId == null ? "" : String.valueOf(userId));
		return sb.toString();
	}

	private File cacheFile(String url) {
		String dir;
		try {
			// If the record cache path cannot be obtained, the app's own cache directory is used.
			dir = AQueryFactory.getInstance(getContext()).getCachePath(RECORD_TYPE);
		} catch (Exception e) {
			dir = getContext().getCacheDir().getAbsolutePath();
		}
		String name = url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		if (name.length() == 0) {
			name = String.valueOf(url.hashCode());
		}
		return new File(dir, name);
	}
}
