/*
 * Toggles the like on one reply row: it picks like or unlike from the reply's current state, sends
 * the request, and passes the row's views on so AskRespondLikeCallback can update them.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.View;
import android.widget.ImageView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.entity.net.AskDetailInfo;

/**
 * 喜欢点击事件
 */
final class AskLikeClickListener implements
        View.OnClickListener {
    final AskDetailfragment.AskDetailAdapter holder;
    private final AskDetailInfo info;
    private final ViewHolder adapter;
    private final ImageView view;

    AskLikeClickListener(AskDetailfragment.AskDetailAdapter askdetailadapter,
            AskDetailInfo askdetailinfo, ViewHolder viewholder, ImageView view) {
        super();
        holder = askdetailadapter;
        info = askdetailinfo;
        adapter = viewholder;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // type 1 asks to like and 2 to unlike, so an already liked reply sends 2; the callback
        // gets the same value and treats 1 as like, anything else as unlike.
        int type = 1;
        if (info.isLike())
            type = 2;
        holder.fragment.askBiz.setPraise(
                info.getRespondId(),
                2,
                type,
                new AskRespondLikeCallback(this,
                        holder.fragment.getActivity(), type, info, adapter,
                        this.view));
    }
}
