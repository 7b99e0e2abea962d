/*
 * When a row is tapped, calls the adapter's ActionListener if LoginSession reports auto-login;
 * otherwise it opens the login screen through LoginSession.
 */
package com.evberio.worker.worker.recruit.comment;

import android.view.View;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.common.ui.LoginSession;

/**
 * @func 评论条目点击：已登录时回调监听，否则跳转登录
 */
final class ReplyClickListener implements View.OnClickListener {
	final CommentAdapter owner;
	private final ViewHolder view;

	ReplyClickListener(final CommentAdapter owner, ViewHolder view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		if (LoginSession.isAutoLogin(owner.context)) {
			// The listener is read when the click happens, so the adapter's current listener is
			// used, not the one present when the row was bound.
			CommentAdapter.ActionListener actionListener = owner.listener;
			view.getPosition();
			actionListener.onAction();
		} else {
			LoginSession.goToLogin(owner.context);
		}
	}
}
