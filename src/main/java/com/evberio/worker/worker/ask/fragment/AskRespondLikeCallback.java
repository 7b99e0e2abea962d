/*
 * Applies a like or unlike result to one reply row: on success it updates the reply's like flag
 * and count, writes the new count into the row's counter and swaps the like icon; on failure it
 * shows the server message.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskDetailInfo;

/**
 * 回复喜欢回调
 */
final class AskRespondLikeCallback extends ResponseHandler {
    final AskLikeClickListener owner;
    /**
     * Request type from AskLikeClickListener: 1 for like, anything else unlike.
     */
    private final int type;
    private final AskDetailInfo info;
    /**
     * The row's view holder and icon are kept so this row is updated directly, with no adapter
     * refresh.
     */
    private final ViewHolder adapter;
    private final ImageView view;

    AskRespondLikeCallback(AskLikeClickListener asklikeclicklistener,
            Context activity, int i, AskDetailInfo askdetailinfo,
            ViewHolder viewholder, ImageView imageview) {
        super(activity);
        owner = asklikeclicklistener;
        type = i;
        info = askdetailinfo;
        adapter = viewholder;
        view = imageview;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        if (i == 1) {
            boolean flag;
            if (type == 1) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                info.setLike(true);
                // The count changes locally by one rather than being read from the response; e.g.
                // 4 likes become 5 after a like, or 3 after an unlike.
                info.setLikeNum(1 + info.getLikeNum());
                adapter.setText(R.id.ask_num,
                        (new StringBuilder())
                                .append(info.getLikeNum()).toString());
                view.setImageResource(R.drawable.ask_like_icon_liked);
            } else {
                info.setLike(false);
                info.setLikeNum(-1 + info.getLikeNum());
                adapter.setText(R.id.ask_num,
                        (new StringBuilder())
                        .append(info.getLikeNum()).toString());
                view.setImageResource(R.drawable.ask_like_icon_unlike);
            }
        } else {
            ToastUtils.showToast(owner.holder.fragment.getActivity(), s1);
        }
    }

}
