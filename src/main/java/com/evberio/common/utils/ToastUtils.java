/*
 * Shows short toasts and keeps only the latest one in the shared toast field, which the two task
 * classes also replace. Activity calls post a task through runOnUiThread. Context calls pass
 * Activities on to those methods and otherwise cancel and show directly on the calling thread.
 * Empty text and null contexts are ignored, and exceptions are printed.
 */
package com.evberio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
	/**当前显示的吐溜, 显示新吐溜前取消*/
	static Toast toast;
	/**显示吐溜*/
	public static void showToast(final Activity activity, final String text){
		if(activity != null && !StringUtils2.isEmpty(text)){
			activity.runOnUiThread(new ToastStringTask(activity, text));
		}
	}
	/**显示吐溜*/
	public static void showToast(final Activity activity, final int textId){
		if(activity != null){
			activity.runOnUiThread(new ToastResIdTask(activity, textId));
		}
	}
	/**显示吐溜*/
	public static void showToast(Context context, int textId){
		if(context != null){
			try {
				if(context instanceof Activity){
					showToast((Activity) context, textId);
				}else{
					// A non-Activity context is shown on the calling thread, which therefore must
					// be able to show a toast.
					if(toast != null){
						toast.cancel();
						toast = null;
					}
					toast = Toast.makeText(context, textId, Toast.LENGTH_SHORT);
					toast.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**显示吐溜*/
	public static void showToast(Context context, String text){
		if(context != null && !StringUtils2.isEmpty(text)){
			try {
				if(context instanceof Activity){
					showToast((Activity) context, text);
				}else{
					if(toast != null){
						toast.cancel();
						toast = null;
					}
					toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
					toast.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
