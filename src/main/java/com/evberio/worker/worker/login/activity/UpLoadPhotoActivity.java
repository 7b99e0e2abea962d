/*
 * Lets a newly registered user pick a head photo and upload it. Tapping the image opens
 * GalleryActivity with request code 5. Its result stores the first chosen path in photoPath and
 * posts uploadRunnable to a HandlerThread's Handler. There UpLoadPhotoRunnable starts the upload,
 * and UpLoadPhotoUploadCallback finishes login and navigation. loginInfo is loaded from
 * LoginSession in onCreate and supplies the user id and password for every login call.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.view.ActionbarView;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.XmppLoginActivity;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像上传界面
 */
public class UpLoadPhotoActivity extends XmppLoginActivity implements
		View.OnClickListener {

	private ActionbarView actionBar;
	ApiService userBiz;
	ImageView headImage;// 头像
	LoginInfo loginInfo;

	/**
	 * Written on the main thread in onActivityResult and read by UpLoadPhotoRunnable on the worker
	 * thread.
	 */
	String photoPath;
	private List<String> photoPaths;
	ImageQuery imageAquery;
	Bitmap defaultHead;
	
	private HandlerThread downloadThread;
	private Handler workerHandler;

	/**
	 * A single shared instance, so that onDestroy can remove a post of it that has not yet run.
	 */
	Runnable uploadRunnable = new UpLoadPhotoRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_photo_activity);
		// The worker Handler must exist before any gallery result arrives, because
		// onActivityResult posts to it.
		downloadThread = new HandlerThread("download");
		downloadThread.start();
		workerHandler = new Handler(downloadThread.getLooper());
		loginInfo = LoginSession.loadInfo(this);
		
		AQueryFactory aQueryFactory = AQueryFactory.getInstance(getApplicationContext());
		// The image cache is reset to this user's id before any image is loaded.
		aQueryFactory.resetCache(String.valueOf(loginInfo.getUserId()));
		
		actionBar = (ActionbarView) findViewById(R.id.stupid_actionbar);
		defaultHead = BitmapFactory.decodeResource(getResources(), R.drawable.commu_default_head);
		imageAquery = new ImageQuery(this);
		userBiz = new ApiServiceImpl(this);
		headImage = (ImageView)findViewById(R.id.stupid_img);
		actionBar.setHomeImageResource(R.drawable.main_actionbar_home_person);
		actionBar.setTitle(R.string.complete_photo);
		actionBar.refresh();
		headImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			MobclickAgent.onEvent(this, "注册界面头像上传按钮");
			Intent i = new Intent();
			i.setClass(this, GalleryActivity.class);
			i.putExtra("type", 1);
			// GalleryActivity receives type 1 and the heads cache directory as its "path" extra.
			String header_path = AQueryFactory.getInstance(this).getCachePath(
					CacheType.Cache.heads, null);
			i.putExtra("path", header_path);
			startActivityForResult(i, 5);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK result for request code 5 is handled; a cancelled pick does nothing.
		if (resultCode == Activity.RESULT_OK && requestCode == 5) {
			photoPaths = new ArrayList<String>();
			photoPaths = data.getStringArrayListExtra("path");
			// Only the first path is used; a missing or empty list skips the upload.
			if (photoPaths != null && photoPaths.size() > 0) {
				try {
					photoPath = photoPaths.get(0);
					workerHandler.post(uploadRunnable);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips the upload: the user is logged in and MainActivity opens instead of finishing
		// this screen; returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			login(String.valueOf(loginInfo.getUserId()), loginInfo.getPassword());
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both login outcomes are left without action on this screen.
	 */
	@Override
	public final void onLoginFailure() {
	}

	@Override
	public final void onLoginSuccess() {
	}

	@Override
	protected void onDestroy() {
		// Pending upload posts are dropped before the looper quits; removeCallbacks does not stop
		// an upload that is already running.
		workerHandler.removeCallbacks(uploadRunnable);
		downloadThread.quit();
		super.onDestroy();
	}
}
