/*
 * Base class for login screens. onCreate registers a listener on the shared XMPP manager that
 * sends each connection result to the subclass's onLoginSuccess or onLoginFailure. login starts an
 * attempt. bindMainService binds MainService, so onServiceReady fires once it connects. onDestroy
 * removes the listener and undoes the binding.
 */
package com.evberio.worker.common.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.biz.service.MainService;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.connection.XmppManager;

/**
 * 继承这个Activity，自动处理登陆
 *
 */
public abstract class XmppLoginActivity extends TrackFragmentActivity {

    protected XmppManager xmppConnection;
    private boolean serviceBound = false;

    /**
     * Both objects are built once per activity, because removeConnectionListener in onDestroy
     * needs the same listener instance that onCreate added.
     */
    private ServiceConnection serviceConnection = new LoginServiceConnection(this);
    private XmppManager.XmppConnectionListener loginListener = new XmppLoginListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xmppConnection = XmppFactory.getInstance().getManager();
        xmppConnection.addConnectionListener(loginListener);
    }

    /**
     * 绑定服务
     */
    protected final void bindMainService() {
        bindService(new Intent(this, MainService.class), serviceConnection, BIND_AUTO_CREATE);
        // The flag lets onDestroy unbind only after a bind was requested, since unbinding an
        // unregistered connection makes Android throw.
        serviceBound = true;
    }

    /**
     * 自动登陆，使用缓存的账号密码
     */
    protected final void autoLogin() {
        login((String) null, (String) null);
    }

    /**
     * 使用指定的账号密码登录，参数为空时使用缓存的账号密码
     *
     * @param userId
     * @param pwd
     */
    public final void login(String userId, String pwd) {
        // The auto_login flag is set to true on every call, on either path below.
        PreferenceUtils.put(this, "SHARE_TEMP_INFOS", "auto_login", true);
        // If either value is empty, the cached credentials are used. For example, login("42", "")
        // goes to loginWithCache and stores no tem_userId.
        if (StringUtils2.isEmpty(userId) || StringUtils2.isEmpty(pwd)) {// 直接从缓存中读取info
            xmppConnection.loginWithCache();
        } else {
            PreferenceUtils.put(this, "SHARE_TEMP_INFOS", "tem_userId", userId);
            xmppConnection.login(userId, pwd);
        }
    }

    /**
     * 实现这个方法以等待服务准备完成
     */
    protected void onServiceReady() {}

    /**
     * 实现这个方法，自动登录成功后执行
     */
    public abstract void onLoginSuccess();

    /**
     * 实现这个方法，自动登录失败后执行
     */
    public abstract void onLoginFailure();

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        MainActivity.skipSplash();
        intent.putExtra("CHECK_VERSION", true);
        intent.putExtra("EXTRA_LOGIN_NEW", false);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismissLoading();
        xmppConnection.removeConnectionListener(loginListener);
        if(serviceBound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

}
