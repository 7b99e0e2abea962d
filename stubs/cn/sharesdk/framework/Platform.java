/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is served by no registry).
 * No real platform is reached: sharing reports success to the listener with the sent content,
 * and user look-ups are answered by the subclasses from local settings.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
	/** Share type: a web page link. */
	public static final int SHARE_WEBPAGE = 4;
	/** Action code of a user-info request (showUser). */
	public static final int ACTION_USER_INFOR = 8;
	/** Action code of a share. */
	public static final int ACTION_SHARE = 9;

	protected final Context context;
	private PlatformActionListener listener;

	protected Platform(Context context) {
		this.context = context;
	}

	public abstract String getName();

	/** The stored authorisation of this platform (kept for the life of the process). */
	public PlatformDb getDb() {
		return PlatformDb.of(getName());
	}

	/** True while an authorisation is stored for this platform. */
	public boolean isValid() {
		return getDb().isValid();
	}

	/** Forgets the stored authorisation. */
	public void removeAccount() {
		getDb().removeAccount();
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Authorises if needed and fetches the user's profile. A platform with no local account
	 * answers with onCancel.
	 */
	public void showUser(String account) {
		deliverCancel(ACTION_USER_INFOR);
	}

	/** Sends the content; the stand-in reports it as shared. */
	public void share(ShareParams params) {
		HashMap<String, Object> res = new HashMap<String, Object>(params.values);
		res.put("platform", getName());
		deliverComplete(ACTION_SHARE, res);
	}

	/** Calls the listener back on the main thread, as the app's listeners show toasts. */
	protected final void deliverComplete(final int action, final HashMap<String, Object> res) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onComplete(Platform.this, action, res);
			}
		});
	}

	protected final void deliverCancel(final int action) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onCancel(Platform.this, action);
			}
		});
	}

	/** The content of one share. */
	public static class ShareParams {
		final HashMap<String, Object> values = new HashMap<String, Object>();

		public void setTitle(String title) {
			values.put("title", title);
		}

		public void setText(String text) {
			values.put("text", text);
		}

		public void setImageUrl(String imageUrl) {
			values.put("imageUrl", imageUrl);
		}

		public void setTitleUrl(String titleUrl) {
			values.put("titleUrl", titleUrl);
		}

		public void setUrl(String url) {
			values.put("url", url);
		}

		public void setShareType(int shareType) {
			values.put("shareType", Integer.valueOf(shareType));
		}
	}
}
