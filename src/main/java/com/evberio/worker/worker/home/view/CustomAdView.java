package com.evberio.worker.worker.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.R;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;

/**
 * Shows an ad banner scaled to the screen width. The image URL and a show flag come from the
 * "SHARE_PREF_INFOS" preferences. Listeners for tapping and closing are attached at construction.
 */
public class CustomAdView extends RelativeLayout {

	private NearJobServiceImpl adService;
	private ImageQuery imageLoader;

	private ImageView adImage;
	private ImageView deleteButton;
	/**
	 * Left at package visibility, while the other views are private.
	 */
	RelativeLayout adLayout;


	public CustomAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CustomAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CustomAdView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.custom_ad_view, this);
		adLayout = (RelativeLayout) view
				.findViewById(R.id.custom_ad_relative);
		adImage = (ImageView) view.findViewById(R.id.custom_ad_img);
		deleteButton = (ImageView) view.findViewById(R.id.custom_ad_delete);
		imageLoader = new ImageQuery(getContext());
		adService = new NearJobServiceImpl(getContext());
		int width = getResources().getDisplayMetrics().widthPixels;
		LayoutParams baselineParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// scale the 480x75 banner to the screen width
		int height = (int) ((width / 480.0) * 75);
		// Example: on a 1080-pixel-wide screen, 1080 / 480 × 75 = 168.75, which truncates to 168
		// pixels.
		baselineParams.height = height;
		baselineParams.width = width;
		adImage.setLayoutParams(baselineParams);
		
		// The cached ad is shown only when an automatic login exists. Otherwise adLayout keeps its
		// inflated visibility.
		if (LoginSession.isAutoLogin(getContext())) {
			loadAd();
		}
		adImage.setOnClickListener(new AdLinkClickListener(this));
		deleteButton.setOnClickListener(new AdCloseClickListener(this));
	}

	/**
	 * Reads "isHaveShare" and "advertUrl" from the "SHARE_PREF_INFOS" preferences. The banner is
	 * hidden when the flag is "-1" or the URL is empty, and shown with the image otherwise.
	 */
	final void loadAd() {
		String isHaveShare = PreferenceUtils2.PreferenceStore.open("SHARE_PREF_INFOS") .getString(getContext(), "isHaveShare");
		String value = PreferenceUtils2.PreferenceStore.open("SHARE_PREF_INFOS")
				.getString(getContext(), "advertUrl");
		if ("-1".equals(isHaveShare) || TextUtils.isEmpty(value)) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			// The image is requested at the banner's base width of 480.
			imageLoader.id(adImage).image(value, 480,
					0, FileTypes.FILE_TYPES[0]);
		}
	}

	/**
	 * Shows whatever ad is already cached, then asks the service for share info. The response goes
	 * to an AdLoadCallback built with this view.
	 */
	public void getAdInfo() {
		loadAd();
		adService.getShare(new AdLoadCallback(this, getContext()));
	}

}
