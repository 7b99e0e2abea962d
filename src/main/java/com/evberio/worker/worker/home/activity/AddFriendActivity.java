/*
 * Screen for finding and inviting friends. It offers a keyword search, three invite rows that
 * share the logged-in user's id over SMS, QQ or WeChat, and handling of a scanned QR code.
 * onCreate wires the views and loads the login info that the share rows need, and onClick routes
 * each tap by view id. A search shows a loading dialog and hands the keyword to NearFriendService
 * with an AddFriendSearchCallback. A returned scan result is parsed as JSON and, when it names a
 * user of this app, opens that person's detail screen.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.worker.R;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.ui.ShareHelper;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.net.QrCodeInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

import java.util.HashMap;

public class AddFriendActivity extends SessionActivity implements
		View.OnClickListener, PlatformActionListener {

	private ActionbarView actionbar;
	private Button searchButton;
	/**
	 * Loaded once in onCreate. The share rows read its user id, so it must be set before any
	 * click.
	 */
	private LoginInfo loginInfo;
	private ClearEditText searchEdit;

	private NearFriendService friendSearchService;
	/**
	 * The search always asks for page 1 with up to 10 entries; neither value changes in this
	 * class.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	private LinearLayout addContactLayout;
	private LinearLayout addQqLayout;
	private LinearLayout addWeixinLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_add_friend_view);
		loginInfo = LoginSession.loadInfo(this);
		
		actionbar = (ActionbarView) findViewById(R.id.home_contact_addfriend_title);
		actionbar.setTitle(R.string.home_contact_addfriend);
		
		searchButton = (Button) findViewById(R.id.home_contact_search_btn);
		searchButton.setOnClickListener(this);
		searchEdit = (ClearEditText) findViewById(R.id.home_contact_searchfriend);
		
		addContactLayout = (LinearLayout)findViewById(R.id.add_contact_ll);
		addQqLayout = (LinearLayout)findViewById(R.id.add_qq_ll);
		addWeixinLayout = (LinearLayout)findViewById(R.id.add_weixin_ll);
		
		addContactLayout.setOnClickListener(this);
		addQqLayout.setOnClickListener(this);
		addWeixinLayout.setOnClickListener(this);
		
		// Created only when not already set, so a single service instance serves every search in
		// this activity.
		if(friendSearchService == null){
			friendSearchService = new NearFriendServiceImpl(this);
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.home_contact_search_btn:
			final String keyword = searchEdit.getText().toString();
			// An empty keyword only shows a toast and sends no request.
			if (TextUtils.isEmpty(keyword)) {
				ToastUtils.showToast(this, R.string.zp_search_text_noempty);
			} else {
				DialogUtils.showLoading(this, R.string.loading);
				friendSearchService.addFriend(keyword, pageIndex, pageSize,
						new AddFriendSearchCallback(this, this, keyword));

			}
			break;
		case R.id.add_contact_ll:
			// This activity is the PlatformActionListener, and its three callbacks are empty, so
			// share results cause no further action here.
			ShareHelper.share(ShortMessage.NAME, this, this, loginInfo.getUserId());
			break;
		case R.id.add_qq_ll:
			ShareHelper.share(QQ.NAME, this, this, loginInfo.getUserId());
			break;
		case R.id.add_weixin_ll:
			ShareHelper.share(Wechat.NAME, this, this, loginInfo.getUserId());
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCancel(Platform platform, int i) {
		
	}

	@Override
	public void onComplete(Platform platform, int i,
			HashMap<String, Object> hashmap) {
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any OK result is read as a scan result; the request code is not checked.
		if(resultCode == RESULT_OK){
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			Gson gson =  new Gson();
			QrCodeInfo result = null;
			try {
				// A string that is not valid JSON ends in the catch below, with the same toast as
				// an invalid code.
				result = gson.fromJson(scanResult, QrCodeInfo.class);
				// Both ids must be non-zero; a zero user id or app id counts as an invalid code.
				if (result.getUserId() != 0L
						&& result.getAppId() != 0) {
					// A code with a different app id passes the check above but opens nothing and
					// shows no toast. For example, appId 7 when AppConfig.APP_ID parses to 3.
					if (result.getAppId() == Integer
							.valueOf(AppConfig.APP_ID)) {
						// Only the user id is filled in, and PeopleDetailsActivity receives this
						// partial object as the detailsInfo extra.
						PersonDetailsInfo detailsInfo = new PersonDetailsInfo();
						detailsInfo.setUserId(result.getUserId());
						Intent intent = new Intent(AddFriendActivity.this,
								PeopleDetailsActivity.class);
						intent.putExtra("detailsInfo", detailsInfo);
						startActivity(intent);
					}
				} else {
					ToastUtils
							.showToast(AddFriendActivity.this, "不是近多多生成的有效二维码");
				}
			} catch (JsonSyntaxException e) {
				ToastUtils.showToast(AddFriendActivity.this, "不是近多多生成的有效二维码");
			}
			
			
		}
	}
	
}
