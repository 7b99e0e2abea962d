/*
 * Wraps one OnekeyShare panel. The constructor configures it with Sina Weibo and WeChat Favorite
 * hidden, dialog mode and this object as the result callback, then installs the caller's
 * per-platform content callback; show opens the panel. A completed share is passed to the optional
 * ShareResultListener, a cancel is ignored, and an error shows a toast only when the WeChat client
 * is missing.
 */
package com.evberio.worker.common.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;

import java.util.HashMap;

/**
 * 分享控制中心
 * 
 */
public final class ShareManager implements PlatformActionListener{
	private String tag = getClass().getSimpleName();
	private Context context;
	private OnekeyShare oneKeyShare;
	/**
	 * This listener is optional: it may be set at any time before a share completes, and if it
	 * stays null, completions are dropped.
	 */
	private ShareResultListener resultListener;
	
	/**设置分享结果监听器**/
	public void setResultListener(ShareResultListener resultListener) {
		this.resultListener = resultListener;
	}
	public ShareManager(Context context,ShareContentCustomizeCallback shareCallback){
		this.context = context;
		
		oneKeyShare = new OnekeyShare();
		oneKeyShare.disableSSOWhenAuthorize();
		oneKeyShare.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		// The app name is only a default title, because content callbacks such as
		// InviteShareCallback call setTitle for each platform.
		oneKeyShare.setTitle(context.getString(R.string.app_name));
		oneKeyShare.setSilent(true);
		// 设置隐藏新浪微博和微信收藏
		oneKeyShare.addHiddenPlatform(SinaWeibo.NAME);
		oneKeyShare.addHiddenPlatform(WechatFavorite.NAME);
		
		/** 以对话框的形式显示一键分享的平台菜单 **/
		oneKeyShare.setDialogMode();
		/** 开启分享回调 */
		oneKeyShare.setCallback(this);
		
		//设置自定义回调
		setCustomizeCallback(shareCallback);
	}
	
	/**
	 * 设置自定义回调
	 * @param shareCallback
	 */
	public void setCustomizeCallback(ShareContentCustomizeCallback shareCallback){
		oneKeyShare.setShareContentCustomizeCallback(shareCallback);
	}
	
	/**
	 * 设置分享滚动栏的自定义Logo
	 * @param cutomLogo
	 * @param label
	 * @param listener
	 */
	public void setCustomLogo(Bitmap cutomLogo,Bitmap cutomLoggoTouch,String label,View.OnClickListener listener){
		oneKeyShare.setCustomerLogo(cutomLogo, cutomLoggoTouch, label, listener);
	}
	
	/**
	 * 显示分享面板
	 */
	public void show(){
		// With no context, nothing is shown and no error is raised.
		if(context!=null){
			oneKeyShare.show(context);
		}
		
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> arg2) {
		if(resultListener!=null){
			resultListener.onShareComplete(platform);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// 分享失败的流程
		throwable.toString();
		DebugLog.e();
		// Only the missing WeChat client case reaches the user; other share errors show no
		// message.
		if (throwable instanceof WechatClientNotExistException) {
			if(context!=null){
				ToastUtils.showToast(context, "没有检测到微信客户端");
			}
		}
	}
	/**
	 * 分享结果监听
	 */
	public  interface ShareResultListener{
		/**分享成功**/
		public void onShareComplete(Platform platform);
	}

}
