/*
 * Screen shown when no user is logged in, with job and people nearby tabs plus login and register
 * entry points. onCreate clears the activity stack, then jumps straight to MainActivity when
 * auto-login is stored. Otherwise it builds the tabs, starts a location lookup and may upload
 * install data. The location result feeds both fragments, and onResume resets the connection and
 * runs a version check through ApiService.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.ChannelUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.commonzp.fragment.FragmentSwitcher;
import com.evberio.communication.common.connection.ConnectionManager;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.biz.task.HttpContactService;
import com.evberio.worker.worker.home.fragment.JobNearByfragment;
import com.evberio.worker.worker.home.fragment.PeopleNearByFragment;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.worker.login.activity.RegisterActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登录状态下，附近模块所需要加载的界面
 */
public class UnLoginActivity extends TrackFragmentActivity implements View.OnClickListener, LocationCallback {

	// 登录按钮
	private Button loginButton;

	// 注册按钮
	private Button registerButton;

	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	/**
	 * Created as the object is constructed, so it takes its fragment manager before onCreate runs.
	 */
	private FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this.fragmentList, getSupportFragmentManager());
	private ToggleButton jobNearbyButton;// 职位附近按钮
	private ToggleButton peopleNearbyButton;// 人附近按钮

	/** 职位-附近fragment */
	private JobNearByfragment jobNearbyFragment;

	/** 人-附近fragment */
	private PeopleNearByFragment peopleNearbyFragment;

	private ApiService presenter;
	/**
	 * One Intent shared by the login and register buttons; setClass replaces its target on each
	 * click.
	 */
	private Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 销毁整个ActivityStack
		ActivityStack.getInstance().finishAll();
		super.onCreate(savedInstanceState);
		// 保存是否第一次启动的标记
		PreferenceUtils.put(this, "SHARE_TEMP_INFOS", "splash_launch", false);
		// Read on each creation; this flag decides between leaving at once and building the tabs
		// below.
		boolean isAutoLogin = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getBoolean(this, "auto_login");// 是否自动登录
		// Created on both paths; onResume uses it for the version check.
		presenter = new ApiServiceImpl(this);
		if (isAutoLogin) {// 如果自动登录，则直接进入主界面
			// finish() is called here, so this activity does not stay under the main screen.
			this.startActivity(new Intent(UnLoginActivity.this, MainActivity.class));
			finish();
		} else {
			setContentView(R.layout.zp_unlogin_activity);

			loginButton = (Button) findViewById(R.id.login_btn);
			registerButton = (Button) findViewById(R.id.register_btn);
			jobNearbyButton = (ToggleButton) findViewById(R.id.job_nearby_btn);
			peopleNearbyButton = (ToggleButton) findViewById(R.id.people_nearby_btn);
			jobNearbyButton.setText(R.string.job_nearby);
			peopleNearbyButton.setText(R.string.people_nearby);

			FragmentManager fragmentManager = getSupportFragmentManager();

			// 注入职位附近fragment
			jobNearbyFragment = (JobNearByfragment) fragmentManager.findFragmentById(R.id.job_nearby_fragment);

			// 注入人附近fragment
			peopleNearbyFragment = (PeopleNearByFragment) fragmentManager.findFragmentById(R.id.people_nearby_fragment);

			// The add order fixes the indices used by showFragment: 0 is the job tab and 1 is the
			// people tab.
			fragmentList.add(jobNearbyFragment);
			fragmentList.add(peopleNearbyFragment);
			// Tab 0 is shown first, and the button states and blue text below match it, with the
			// people tab unchecked.
			fragmentSwitcher.showFragment(0);
			peopleNearbyButton.setChecked(false);
			jobNearbyButton.setChecked(true);
			jobNearbyButton.setTextColor(getResources().getColor(R.color.zp_blue));
			loginButton.setOnClickListener(this);
			registerButton.setOnClickListener(this);
			jobNearbyButton.setOnClickListener(this);
			peopleNearbyButton.setOnClickListener(this);

			// The activity is its own listener, so onLocationResult below receives the outcome and
			// passes it to both fragments.
			LocationHelper locationHelper = new LocationHelper(this);
			locationHelper.setListener(this);
			// 定位
			locationHelper.startLocation();

			// Prints the channel meta-data value to standard output only; nothing here reads it
			// again.
			System.out.println("渠道Id===" + ChannelUtils.getMetaData(this, "UMENG_CHANNEL"));
			// Install data is uploaded only when the channel_id flag reads true, and a key that
			// was never stored reads as true.
			if (PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getBoolean(this, "channel_id", true)) {
				HttpContactService httpContactService = new HttpContactService(this);
				httpContactService.uploadInstallData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Login and register reuse the shared intent. The two tab cases update both toggle buttons
		// together, so exactly one is checked and blue.
		switch (v.getId()) {
		case R.id.login_btn:// 进入登录界面
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.register_btn:// 进入注册界面
			MobclickAgent.onEvent(this, "注册");
			intent.setClass(this, RegisterActivity.class);
			this.startActivity(intent);
			break;

		case R.id.job_nearby_btn:
			jobNearbyButton.setText(R.string.job_nearby);
			jobNearbyButton.setTextColor(getResources().getColor(R.color.zp_blue));
			peopleNearbyButton.setTextColor(getResources().getColor(R.color.zp_black));
			fragmentSwitcher.showFragment(0);
			peopleNearbyButton.setChecked(false);
			jobNearbyButton.setChecked(true);
			break;
		case R.id.people_nearby_btn:
			peopleNearbyButton.setText(R.string.people_nearby);
			peopleNearbyButton.setTextColor(getResources().getColor(R.color.zp_blue));
			jobNearbyButton.setTextColor(getResources().getColor(R.color.zp_black));
			jobNearbyButton.setChecked(false);
			peopleNearbyButton.setChecked(true);
			fragmentSwitcher.showFragment(1);
			break;
		}
	}

	@Override
	public final void onLocationResult(int code, String province, String city, String address, double lat, double lon) {
		// On success (code 1) the coordinates are saved. On failure the last saved ones are used
		// instead, so a failure before anything was saved passes 500 and 500 to both fragments.
		if (code == 1) {
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(this, "lon", (float) lon);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(this, "lat", (float) lat);
		} else {// 定位失败后，读取保存的经纬度，默认为500
			lat = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lat", 500f);
			lon = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this, "lon", 500f);
		}
		// 定位发生改变时候的回调
		jobNearbyFragment.onLocationChanged(lat, lon);

		// 设置定位坐标
		peopleNearbyFragment.setLocation(lat, lon);
	}

	/**
	 * 更新检查
	 */
	@Override
	protected void onResume() {
		// ConnectionManager.reset runs on every resume, before the version check.
		super.onResume();
		ConnectionManager.reset();
		// presenter is set in onCreate on both branches, so the check runs on every resume. This
		// activity serves as both contexts of VersionCheckCallback.
		if (null != presenter) {
			presenter.checkVersion(new VersionCheckCallback(this, this));
		}
	}
}
