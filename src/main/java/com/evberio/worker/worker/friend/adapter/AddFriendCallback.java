package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.dao.NewFriendDaoImpl;

final class AddFriendCallback extends ResponseHandler {

	AddFriendCallback(AddFriendClickListener addFriendClickListener, Context context,
			NewFriendAdapter.FriendViewHolder holder, NewFriendBean item) {
		super(context);
		listener = addFriendClickListener;
		this.holder = holder;
		request = item;
	}

	final AddFriendClickListener listener;
	private final NewFriendAdapter.FriendViewHolder holder;
	private final NewFriendBean request;
	@Override
	public final void onResult(int status, String errorCode, String msg,
			Object data) {

		// Status 1 is success: the row switches to the status text, the request is marked read
		// with status 2, and its stored row is updated.
		if (status == 1) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.receiveButton.setVisibility(View.GONE);
			NewFriendDao dao = new NewFriendDaoImpl();
			// The fields are set before update, so the stored row and the in-memory bean both
			// keep status 2.
			request.isRead = 1;
			request.status = 2;
			dao.update(request);
			ToastUtils.showToast(listener.adapter.context, listener.adapter.context
                    .getString(R.string.add_friend_success));
		} else {

			// Error code 30002 is handled like success but without the toast. Other errors show
			// the server message.
			if ("30002".equals(errorCode)) {
				holder.statusView.setVisibility(View.VISIBLE);
				holder.receiveButton.setVisibility(View.GONE);
				NewFriendDao dao = new NewFriendDaoImpl();
				request.isRead = 1;
				request.status = 2;
				dao.update(request);

			} else {
				ToastUtils.showToast(listener.adapter.context, msg);
			}

		}

	}
}
