/*
 * Receives the response to an image request and, on code 1, passes the returned map to the
 * fragment's sendImage to post an image reply; otherwise it shows the server message.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

/**
 * 图片信息回调，成功后发送图片回复
 */
final class AskDetailMapCallback extends ResponseHandler {
    final AskDetailfragment fragment;

    AskDetailMapCallback(AskDetailfragment askdetailfragment, Context context) {
        super(context);
        fragment = askdetailfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        Map map = (Map) obj;
        if (1 == i) {
            fragment.sendImage(map);
        } else {
            // s1 holds the failure text.
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
    }
}
