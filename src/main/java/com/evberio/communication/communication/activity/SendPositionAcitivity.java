/*
 * Screen for picking a location to send, built on LocateActivity. onCreate reads an optional
 * action title from the launching intent and falls back to the send string when there is none. It
 * wires up the search button, the locate listener and the action bar's right button, and shows
 * that title on the right. The static helpers log an analytics event and hide the soft keyboard
 * for a given view.
 */
package com.evberio.communication.communication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evberio.common.map.activity.LocateActivity;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.communication.R;
import com.umeng.analytics.MobclickAgent;

public class SendPositionAcitivity extends LocateActivity {
	ActionbarView actionBar;
	EditText searchInput;
	/** The place to send: located, with the address the user may have typed over. */
	double latitude;
	double longitude;
	String address;
	private String actionTitle;
	/**
	 * searchClickListener and locateListener are built in field initializers, so both exist before
	 * onCreate hands them out.
	 */
	private View.OnClickListener searchClickListener = new SearchClickListener(this);
	private Button searchButton;

	static void trackEvent(SendPositionAcitivity activity, String eventId) {
		MobclickAgent.onEvent(activity, eventId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commu_chat_send_position_activity);
		Intent intent = getIntent();
		if (intent != null) {
			this.actionTitle = intent.getStringExtra("actiontitle");
		}
		
		// actionTitle stays null when there is no intent, and StringUtils2.isEmpty then swaps in
		// the default as it does for an empty extra.
		if (StringUtils2.isEmpty(actionTitle)){
			actionTitle = getString(R.string.commu_send);
		}
		
		actionBar = (ActionbarView)findViewById(R.id.commu_position_actionbar);
		searchInput = (EditText)findViewById(R.id.commu_position_search_txt);
		searchButton = (Button)findViewById(R.id.commu_position_search_btn);
		searchButton.setOnClickListener(searchClickListener);
		setOnLocateListener(locateListener);
		actionBar.setTitle(R.string.commu_chat_position);
		actionBar.setRightText(actionTitle);
		
		actionBar.showRightView();
		
		actionBar.setOnRightClick(new RightClickListener(this));
	}

	static void hideSoftInput(SendPositionAcitivity activity, View view) {
		// "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden
		// through the view's window token only when the manager exists and is active.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
		if (inputMethodManager != null && inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}
	
	private LocateActivity.OnLocateListener locateListener = new LocateListener(this);
}
