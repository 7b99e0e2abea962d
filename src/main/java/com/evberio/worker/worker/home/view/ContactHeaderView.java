package com.evberio.worker.worker.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.LoginInfo;

/**
 * Builds the header of the contact list. The header shows the user's head image, a new-friend
 * badge driven by per-user preference flags, and a contact count. Tapping the whole header opens
 * the contact list, while tapping the inner contacts block opens the personal info screen.
 */
public class ContactHeaderView extends LinearLayout {
	
	private RelativeLayout rootLayout;
	private FrameLayout contactsLayout;
	private RoundImageView headImage;
	private FrameLayout newFriendRedLayout;
	private RoundImageView newFriendHeadImage;
	private TextView contactNumText;
	private ImageQuery imageLoader;
	/**
	 * Used both as the placeholder while a head image downloads and as the image shown when no URL
	 * exists.
	 */
	private Bitmap defaultHeadBitmap;

	public ContactHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ContactHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ContactHeaderView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		if(defaultHeadBitmap == null){
			defaultHeadBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.commu_default_head);
		}
		if(imageLoader == null){
			imageLoader = new ImageQuery(getContext());
		}
		// The layout is inflated without a parent, so its own root layout params are not used. It
		// is added with explicit full-width, wrap-height params instead.
		rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.contact_person_header, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(rootLayout, params);
		contactsLayout = (FrameLayout) rootLayout.findViewById(R.id.fm_people_contacts);
		headImage = (RoundImageView) rootLayout.findViewById(R.id.iv_people_nearby_contacts_icon);
		newFriendRedLayout =(FrameLayout) rootLayout.findViewById(R.id.fm_newfriend_red);
		contactNumText = (TextView) rootLayout.findViewById(R.id.tv_people_nearby_contacts_amount);
		newFriendHeadImage = (RoundImageView) rootLayout.findViewById(R.id.contact_newfriend_head);
		// Two listeners are layered. A tap on contactsLayout reaches PersonalInfoClickListener,
		// and a tap anywhere else on the root reaches ContactsOpenListener.
		rootLayout.setOnClickListener(new ContactsOpenListener(this));
		contactsLayout.setOnClickListener(new PersonalInfoClickListener(this));
		
	}
	/**
	 * Does nothing when info is null. Otherwise it loads the head thumbnail and shows or hides the
	 * new-friend badge.
	 */
	public final void bindLoginInfo(LoginInfo info){
		if(info == null){
			return;
		}
		if(!StringUtils2.isEmpty(info.getHeadThumbUrl())){
			// The request asks for the view's current width and uses defaultHeadBitmap as the
			// placeholder.
			imageLoader.id(headImage).image(info.getHeadThumbUrl(),true, ViewUtils.getViewWidth(headImage),
					R.drawable.commu_default_head,defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
		}else{
			imageLoader.id(headImage).image(defaultHeadBitmap);
		}
		// The flag key is the current user plus "_redCheck", stored in the "OTHER_PREF_INFOS"
		// store and defaulting to false. Example: user "42" reads "42_redCheck", so each account
		// keeps its own flag.
		boolean isRedCheck = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getBoolean(getContext(), ZpApplication.getInstance().getCurrentUser() + "_redCheck", false);
		if(isRedCheck){
			// The badge image URL uses the same per-user prefix with "_redUrl" and defaults to an
			// empty string. An empty URL falls back to the default head.
			String redImgUrl = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getString(getContext(), ZpApplication.getInstance().getCurrentUser() + "_redUrl", "");
			newFriendRedLayout.setVisibility(View.VISIBLE);
			if(!StringUtils2.isEmpty(redImgUrl)){
				// Unlike the main head image, this request passes 0 for the width.
				imageLoader.id(newFriendHeadImage).image(redImgUrl,true, 0,
						R.drawable.commu_default_head,defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
			}else{
				imageLoader.id(newFriendHeadImage).image(defaultHeadBitmap);
			}
		}else{
			newFriendRedLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Counts above zero are shown with a fixed suffix, for example 5 gives "5位联系人". Zero or a
	 * negative count clears the text.
	 */
	public void setContactNum(int num) {
		if (num > 0) {
			contactNumText.setText(num + "位联系人");
		} else {
			contactNumText.setText("");
		}
	}

}
