/*
 * Keeps at most one loading dialog and one message dialog in static fields, replacing whichever is
 * showing when a new one is requested. Loading dialogs are dismissed and rebuilt for the caller's
 * context. The text variant allows cancelling by touching outside and the plain one does not.
 * Message dialogs are rebuilt on every call, and exceptions from dialog calls are printed and
 * swallowed.
 */
package com.evberio.common.utils;

import android.content.Context;

import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.LoadingDialog;

public final class DialogUtils{
	/**显示加载对话框*/
	private static LoadingDialog loadingDialog;
	/**消息对话框*/
	private static ConfirmDialog messageDialog;
	
	/**显示加载对话框*/
	public static void showLoading(Context context, int textId){
		if(context != null){
			try {
				// dismissLoading nulls the field, so the check below normally builds a new dialog
				// bound to this context.
				DialogUtils.dismissLoading();
				if(loadingDialog == null){
					loadingDialog = LoadingDialog.createDialog(context);
				}
				String text = context.getResources().getString(textId);
				loadingDialog.setCanceledOnTouchOutside(true);
				loadingDialog.prepare();
				loadingDialog.show();
				// The message is set only after show().
				loadingDialog.setMessage(text);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置加载框是否可以取消. 
	 * @param cancelable false 点击对话框外区域, 不可以取消对话框.  
	 */
	public static void setLoadingCancelable(boolean cancelable) {
		// Affects only the current dialog; the next showLoading sets cancelability again.
		if(loadingDialog != null) {
			loadingDialog.setCanceledOnTouchOutside(cancelable);
		}
	}
	
	/**
	 * 取得加载框实例
	 */
	public static LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}
	
	/**显示加载对话框*/
	public static void showLoading(Context context){
		if(context != null){
			try {
				DialogUtils.dismissLoading();
				if(loadingDialog == null){
					loadingDialog = LoadingDialog.createDialog(context);
				}
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.prepare();
				loadingDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**关闭加载对话框*/
	public static void dismissLoading(){
		try {
			if(loadingDialog != null){
				loadingDialog.dismiss();
			}
			// Cleared even if the dialog was never shown.
			loadingDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**显示消息对话框*/
	public static void showMessage(Context context, String title, String message){
		try {
			if(messageDialog != null){
				messageDialog.dismiss();
				messageDialog = null;
			}
			messageDialog = new ConfirmDialog(context);
			messageDialog.setTitle(title);
			messageDialog.setMessage(message);
			messageDialog.setOnConfirmListener(null);
			messageDialog.setSingleButton();
			messageDialog.setOnDismissListener(null);
			messageDialog.setOnDismissListener(null);
			messageDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**创建消息对话框*/
	public static ConfirmDialog createMessageDialog(Context context){
		if(context != null){
			try {
				if(messageDialog != null){
					messageDialog.dismiss();
					messageDialog = null;
				}
				messageDialog = new ConfirmDialog(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns the new, unshown dialog for the caller to configure; it is null when
			// construction failed after the old dialog was cleared.
			return messageDialog;
		}
		return null;
	}
	
	/**显示消息对话框*/
	public static void showMessage(Context context,
			String title, String message, ConfirmDialog.ConfirmDialogListener listener) {
		if(context != null){
			try {
				if(messageDialog != null){
					messageDialog.dismiss();
					messageDialog = null;
				}
				messageDialog = new ConfirmDialog(context);
				messageDialog.setTitle(title);
				messageDialog.setMessage(message);
				// Confirm goes to listener, while cancel gets no listener.
				messageDialog.setOnConfirmListener(listener);
				messageDialog.setCancelListener(null);
				messageDialog.setOnDismissListener(null);
				messageDialog.setOnDismissListener(null);
				messageDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
