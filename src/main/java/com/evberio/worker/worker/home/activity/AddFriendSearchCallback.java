/*
 * Handles the reply to a friend search for AddFriendActivity. It always dismisses the loading
 * dialog first. On status 1 with a non-empty result list it opens SearchResultActivity carrying
 * the list and the search keyword. An empty list shows a fixed toast, and any other status shows
 * the server message.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.worker.friend.activity.SearchResultActivity;

final class AddFriendSearchCallback extends ResponseHandler {
    final AddFriendActivity activity;
    
    AddFriendSearchCallback(AddFriendActivity activity, Context context, String keyWord) {
        super(context);
        this.activity = activity;
        this.keyWord = keyWord;
    }

    private final String keyWord;

    @Override
    public final void onResult(int status, String tips, String msg, Object data) {
        NearFriendListInfo nearFriendList = (NearFriendListInfo) data;
        DialogUtils.dismissLoading();
        if (status == 1) {
			// A null list on status 1 shows nothing at all: no new screen and no toast.
			if (null != nearFriendList) {
				if (nearFriendList.getValues().size() > 0) {
					Intent intent = new Intent(activity, SearchResultActivity.class);
					intent.putExtra("result", nearFriendList);
					intent.putExtra("keyWord", keyWord);
					activity.startActivity(intent);
				} else {
					ToastUtils.showToast(activity, "没有找到相关结果");
				}
			}
		} else {
			ToastUtils.showToast(activity, msg);
		}
    }
}
