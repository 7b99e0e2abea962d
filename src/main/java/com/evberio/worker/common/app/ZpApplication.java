/*
 * Sets up sharing, the XMPP connection factory and the chat module's stores at startup, then
 * starts MainService. It keeps worker user data in memory and tears per-user state down on logout.
 * setUserId ties setting a non-null user id to opening that user's cache.
 */
package com.evberio.worker.common.app;

import android.app.Activity;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.biz.xmpp.XmppMessageRegistry;
import com.evberio.communication.common.app.AppInitializer;
import com.evberio.communication.common.app.CommunicationApplication;
import com.evberio.communication.common.app.XmppConfig;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.worker.biz.service.MainService;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.xmpp.connection.XmppFactory;

import java.util.List;
import java.util.Map;

public class ZpApplication extends CommunicationApplication
        implements Thread.UncaughtExceptionHandler {

    
    /**
     * Holds whatever was last passed to setTopActivity.
     */
    private Activity topActivity = null;
    private Map<Long, WorkerUserBean> workerUsers;
    private List<WorkerUserBean> workerUserList;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // 注册 ShareSDK
        ShareSDK.initSDK(this);

        // 初始化Xmpp连接工厂
        XmppFactory.init(this, XmppConfig.HOST, XmppConfig.PORT, "xmpp.example");

        // 聊天模块的数据存储
        BizManager biz = BizManager.getInstance();
        // These register this app's stores for contacts, chat users, groups and recent messages
        // before the message registry starts.
        biz.setContactDao(new ChatMessageStore());
        biz.setChatUserDao(new WorkerUserDaoImpl());
        biz.setGroupDao(new GroupStore());
        biz.setMessageRecentDao(new MessageRecentStore());
        XmppMessageRegistry.start();
        
        instance = this;
        
        // 启动MainService
        startService(new Intent(this, MainService.class));
    }
    
    @Override
    public void setUserId(String userId) {
        super.setUserId(userId);
        // 打开该用户的数据库（登录、自动登录和恢复时）
        if (userId != null) {
            // A null id, as logout passes, skips opening any cache.
            CacheManager.initCache(this, userId);
        }
    }

    public final Map<Long, WorkerUserBean> getWorkerUsers() {
        // When the map is null or empty, a new WorkerUserDaoImpl is asked for all worker users
        // before the field is returned. The field itself is assigned here only by setWorkerUsers.
        if(workerUsers == null || workerUsers.isEmpty()) {
            new WorkerUserDaoImpl().getAllWorkerUsers();
        }
        return workerUsers;
    }

    public final void setWorkerUsers(Map<Long, WorkerUserBean> workerUsers) {
        this.workerUsers = workerUsers;
    }    
    
    
    public final Activity getTopActivity() {
        return topActivity;
    }

    public final void setTopActivity(Activity topActivity) {
        this.topActivity = topActivity;
    }
    
    
    public final List<WorkerUserBean> getWorkerUserList() {
        // This follows the same rule as getWorkerUsers, for the list form.
        if(workerUserList == null || workerUserList.isEmpty()) {
            new WorkerUserDaoImpl().getAllWorkerUsers();
        }
        return workerUserList;
    }

    public final void setWorkerUserList(List<WorkerUserBean> workerUserList) {
        this.workerUserList = workerUserList;
    }


	@Override
	public void logout(boolean resetInfo) {
		// The superclass logout runs first. Open activities are finished only at the very end,
		// after the XMPP connection is closed and the databases are cleared.
		super.logout(resetInfo);		
	  
		// 清除全局的ImageCache
		com.androidquery.callback.BitmapAjaxCallback.clearCache();
		
		// 如果用户不是选择保留登录,则直接清除自动登录状态
		if (!resetInfo) {
			// With resetInfo true, the auto_login flag that XmppLoginActivity.login set is left in
			// place.
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putBoolean(this, "auto_login",
					false);
		}
		
		// 清空用户id
		setUserId(null);
		
		// 清除本地保存会话的缓存
		AppInitializer.clearSessionCache();
		
		// 清空内存数据Cache
		LoginSession.cachedInfo = null;
		
		// 清空sp缓存
		PreferenceUtils2.PreferenceStore.clear();
		
		// 断开长连接
		XmppFactory.getInstance().getManager().disconnect();
		
        // 清除本地数据库
        DbManager.clear();
		ChatMessageUtil.close();
		
		ShareSDK.stopSDK(this);		
		//回收引用
		if(workerUsers != null){
			// The collections are emptied in place, so a caller still holding the map or list sees
			// it empty. The fields stay non-null, and an empty value makes the getters ask the DAO
			// again.
			workerUsers.clear();
		}		
		if(workerUserList != null){
			workerUserList.clear();
		}		
		//清除activity
		ActivityStack.getInstance().finishAll();
	}

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActivityStack.getInstance().finishAll();        
    }
    
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// 不做处理
	}
    

}
