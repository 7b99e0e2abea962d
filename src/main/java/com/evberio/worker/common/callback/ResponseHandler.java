/*
 * Wraps every server reply so that an expired-session code is handled in one place: onResponse,
 * which subclasses cannot override, catches code "20001" and sends the user to the login screen,
 * and hands every other reply to the subclass's onResult.
 */
package com.evberio.worker.common.callback;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.worker.login.activity.LoginActivity;

/**
 * 通用的回调抽象类
 */
public abstract class ResponseHandler<T> implements ResponseCallback<T> {
    private Context context = null;

    public ResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(int actionId, String code, String msg, T results) {
        // A null or empty code skips the check and goes straight to onResult.
        if (!StringUtils2.isEmpty(code)) {
            if ("20001".equals(code)) {
                DialogUtils.dismissLoading();
                ToastUtils.showToast(context, msg);
                // 设置未登陆
                ZpApplication.getInstance().setLogin(false);
                // 回到登陆页面
                Intent accountIntent = new Intent(context,
                        LoginActivity.class);
                // NEW_TASK lets the login screen start even when context is not an Activity, as
                // the platform requires for such contexts.
                accountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(accountIntent);
                // Returning here means onResult never sees a 20001 reply.
                return;
            }
        }
        onResult(actionId, code, msg, results);
    }

    public abstract void onResult(int actionId, String code, String msg,
                                  T results);
}
