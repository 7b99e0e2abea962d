/*
 * Applies the result of liking or unliking the question itself: on success it flips the like flag,
 * changes the count by one, redraws the header and sets an activity result carrying the new state.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 喜欢结果回调
 */
final class AskLikeResultCallback extends ResponseHandler {
    final AskDetailfragment fragment;
    private final int type;

    AskLikeResultCallback(AskDetailfragment askdetailfragment,
            Context context, int i) {
        super(context);
        fragment = askdetailfragment;
        type = i;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        if (i == 1) {
            boolean flag;
            // type 1 means the request was a like; any other value counts as an unlike.
            if (type == 1) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                fragment.askInfo.setLike(true);
                fragment.askInfo.setLikeNum(fragment.askInfo.getLikeNum() + 1);
            } else {
                fragment.askInfo.setLikeNum(fragment.askInfo.getLikeNum() - 1);
                fragment.askInfo.setLike(false);
            }
            AskDetailfragment.updateHeader(fragment, fragment.askInfo);
            Intent intent = new Intent();
            intent.putExtra("ask_position", fragment.position);
            intent.putExtra("ask_islike", fragment.askInfo.isLike());
            intent.putExtra("ask_likenum", fragment.askInfo.getLikeNum());
            // Result code -2 carries the list position, like flag and like count; the activity is
            // not finished here, unlike after a delete.
            fragment.getActivity().setResult(-2, intent);
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
    }
}
