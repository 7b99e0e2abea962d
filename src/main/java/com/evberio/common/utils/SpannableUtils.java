package com.evberio.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes phone numbers, web addresses and e-mail addresses in a text clickable. A tap dials, opens
 * the browser or the mail client. The TextView needs a LinkMovementMethod.
 */
public final class SpannableUtils {

	/** A tap on a custom key word in a text. */
	public interface OnCustomKeyClickListener {
		void onCustomKeyClick(String key);
	}

	private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[0-9]{10}|0[0-9]{2,3}-?[0-9]{7,8})(?!\\d)");

	private SpannableUtils() {
	}

	public static void addPhoneLinks(SpannableString text, Context context) {
		addLinks(text, context, PHONE, "tel:");
	}

	public static void addUrlLinks(SpannableString text, Context context) {
		addLinks(text, context, Patterns.WEB_URL, null);
	}

	public static void addEmailLinks(SpannableString text, Context context) {
		addLinks(text, context, Patterns.EMAIL_ADDRESS, "mailto:");
	}

	private static void addLinks(SpannableString text, Context context, Pattern pattern, String scheme) {
		Matcher m = pattern.matcher(text);
		while (m.find()) {
			String found = m.group();
			String uri;
			if (scheme != null) {
				uri = scheme + found;
			} else if (found.contains("://")) {
				uri = found;
			} else {
				uri = "http://" + found;
			}
			text.setSpan(new LinkSpan(context, uri), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/** Opens its uri with the matching app when tapped. */
	private static final class LinkSpan extends ClickableSpan {
		private final Context context;
		private final String uri;

		LinkSpan(Context context, String uri) {
			this.context = context;
			this.uri = uri;
		}

		@Override
		public void onClick(View widget) {
			Uri data = Uri.parse(uri);
			String action = uri.startsWith("tel:") ? Intent.ACTION_DIAL
					: uri.startsWith("mailto:") ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW;
			Intent intent = new Intent(action, data);
			if (!(context instanceof android.app.Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
