/*
 * Handles the server's answer to posting an image reply: on success it builds a local reply from
 * the logged-in user's profile, the uploaded image URLs and the new respond id, appends it to the
 * list, and scrolls to it after a short delay.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.AskImgInfo;
import com.evberio.worker.entity.net.RespondInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片回复回调
 */
final class AskImageRespondCallback extends ResponseHandler {
    final AskDetailfragment fragment;
    /**
     * Map from the upload step; only its "imgUrl" and "imgThumbUrl" entries are read.
     */
    private final Map imageUrls;

    AskImageRespondCallback(AskDetailfragment askdetailfragment,
            Context context, Map map) {
        super(context);
        fragment = askdetailfragment;
        imageUrls = map;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        RespondInfo respondinfo = (RespondInfo) obj;
        if (1 == i) {
            AskImgInfo askimginfo = new AskImgInfo();
            // Appending to a StringBuilder turns a missing key into the text "null" rather than a
            // null field.
            askimginfo.setImgUrl((new StringBuilder()).append(
                    imageUrls.get("imgUrl")).toString());
            askimginfo.setImgThumbUrl((new StringBuilder()).append(
                    imageUrls.get("imgThumbUrl")).toString());
            List<AskImgInfo> list = new ArrayList<AskImgInfo>();
            list.add(askimginfo);
            AskDetailInfo askdetailinfo = new AskDetailInfo();
            askdetailinfo.setGender(fragment.loginInfo.getGender());
            askdetailinfo.setImageList(list);
            askdetailinfo.setAge(fragment.loginInfo.getAge());
            // The new reply starts with zero likes and the device's current time; only the respond
            // id comes from the response.
            askdetailinfo.setLikeNum(0);
            askdetailinfo.setUserId(fragment.loginInfo.getUserId());
            askdetailinfo.setHeadThumbUrl(fragment.loginInfo.getHeadThumbUrl());
            askdetailinfo.setRespondTime(System.currentTimeMillis());
            askdetailinfo.setRespondId(respondinfo.getRespondId());
            fragment.sendMessageView.collapse();
            fragment.detailList.add(askdetailinfo);
            fragment.adapter.notifyDataSetChanged();
            // The scroll runs 300 ms later on the fragment's handler, after the adapter has been
            // told about the new row.
            fragment.handler.postDelayed(new AskImageRespondScrollTask(this),
                    300L);
            fragment.sendMessageView.collapse();
        } else {
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
    }
}
