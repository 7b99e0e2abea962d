/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK is served by no registry):
 * the share panel. show() lists the platforms that are not hidden (plus the app's own logo entry)
 * in a dialog, or goes straight to the platform given by setPlatform. The picked platform gets the
 * title, then the app's customize callback fills in the content, and the platform shares it
 * (see Platform: the stand-in reports success to the callback).
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
	private final List<String> hiddenPlatforms = new ArrayList<String>();
	private String title;
	private String platform;
	private boolean silent;
	private boolean dialogMode;
	private boolean disableSSO;
	private int notificationIcon;
	private String notificationTitle;
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;
	private Bitmap customerLogo;
	private String customerLabel;
	private View.OnClickListener customerListener;

	/** Icon and text of the share-progress notification. */
	public void setNotification(int icon, String title) {
		this.notificationIcon = icon;
		this.notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Share without the edit page. The stand-in has no edit page, so every share is silent. */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void addHiddenPlatform(String name) {
		hiddenPlatforms.add(name);
	}

	/** Show the platform list as a dialog (the only form the stand-in has). */
	public void setDialogMode() {
		this.dialogMode = true;
	}

	/** Authorise through the web page instead of the client app; there is neither here. */
	public void disableSSOWhenAuthorize() {
		this.disableSSO = true;
	}

	/** Share straight to this platform, without the platform list. */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	/** Adds the app's own entry to the platform list; picking it calls listener. */
	public void setCustomerLogo(Bitmap logo, Bitmap logoPressed, String label,
			View.OnClickListener listener) {
		this.customerLogo = logo;
		this.customerLabel = label;
		this.customerListener = listener;
	}

	public void show(final Context context) {
		if (platform != null) {
			shareTo(context, platform);
			return;
		}
		final List<String> names = new ArrayList<String>();
		for (String name : ShareSDK.PLATFORM_NAMES) {
			if (!hiddenPlatforms.contains(name)) {
				names.add(name);
			}
		}
		final List<String> labels = new ArrayList<String>(names);
		if (customerListener != null) {
			labels.add(customerLabel);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setItems(labels.toArray(new String[labels.size()]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which < names.size()) {
							shareTo(context, names.get(which));
						} else {
							customerListener.onClick(((AlertDialog) dialog).getListView());
						}
						dialog.dismiss();
					}
				});
		builder.show();
	}

	private void shareTo(Context context, String name) {
		Platform target = ShareSDK.getPlatform(context, name);
		if (target == null) {
			return;
		}
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		if (customizeCallback != null) {
			customizeCallback.onShare(target, params);
		}
		target.setPlatformActionListener(callback);
		target.share(params);
	}
}
