/*
 * Handles the answer to posting a text reply: on success it builds a local entry from the
 * logged-in user's profile, the sent text and the new respond id, appends it, schedules a scroll
 * to the end and collapses the input view.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.RespondInfo;

/**
 * 文字回复
 */
final class AskTextRespondCallback extends ResponseHandler {
    final AskDetailfragment fragment;
    /**
     * The sent text, kept so the local entry shows it without a reload.
     */
    private final String text;

    AskTextRespondCallback(AskDetailfragment askdetailfragment,
            Context context, String s) {
        super(context);
        fragment = askdetailfragment;
        text = s;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        RespondInfo respondinfo = (RespondInfo) obj;
        if (1 == i) {
            AskDetailInfo askdetailinfo = new AskDetailInfo();
            askdetailinfo.setGender(fragment.loginInfo.getGender());
            askdetailinfo.setContent(text);
            askdetailinfo.setAge(fragment.loginInfo.getAge());
            // Zero likes and the device's current time; only the respond id comes from the
            // response.
            askdetailinfo.setLikeNum(0);
            askdetailinfo.setUserId(fragment.loginInfo.getUserId());
            askdetailinfo.setHeadThumbUrl(fragment.loginInfo.getHeadThumbUrl());
            askdetailinfo.setRespondTime(System.currentTimeMillis());
            askdetailinfo.setRespondId(respondinfo.getRespondId());
            fragment.detailList.add(askdetailinfo);
            fragment.adapter.notifyDataSetChanged();
            // The scroll runs 300 ms later on the fragment's handler, after the adapter is
            // notified.
            fragment.handler.postDelayed(new AskTextRespondScrollTask(this),
                    300L);
            fragment.sendMessageView.collapse();
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
    }
}
