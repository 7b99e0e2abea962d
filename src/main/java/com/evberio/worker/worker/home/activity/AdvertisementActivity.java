/*
 * Splash screen that waits a fixed delay and then moves on, choosing its path from the saved login
 * state and the XMPP connection. With auto-login and a connected, authenticated connection it
 * schedules AdvertisementJumpTask. With auto-login but no such connection it binds the main
 * service; once that is ready it logs in and schedules AdvertisementFinishTask. Without auto-login
 * it schedules AdvertisementCountdownTask.
 */
package com.evberio.worker.worker.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.evberio.worker.R;
import com.evberio.worker.common.activity.XmppLoginActivity;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.connection.XmppManager;

public class AdvertisementActivity extends XmppLoginActivity {
	
	private Handler handler = new Handler();
	/**
	 * Every path waits 3000 ms, that is three seconds, before its task runs.
	 */
	private final int delayMillis = 3000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertisement_activity);
		
		if(LoginSession.isAutoLogin(this)){
			XmppManager manager = XmppFactory.getInstance().getManager();
			if(manager.isConnected() && manager.getConnection().isAuthenticated()){
				handler.postDelayed(new AdvertisementJumpTask(this), delayMillis);
			} else{
				bindMainService();
			}
		} else{
			handler.postDelayed(new AdvertisementCountdownTask(this), delayMillis);
		}
	}
	
	/**
	 * 跳转到主页面
	 */
	public final void skipToMain(){
		openMainActivity();
	}

	@Override
	public final void onLoginSuccess() {
		
	}

	@Override
	public final void onLoginFailure() {
		
	}
	
	@Override
	protected final void onServiceReady() {
		autoLogin();
		handler.postDelayed(new AdvertisementFinishTask(this), delayMillis);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so it does not close the splash screen.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
