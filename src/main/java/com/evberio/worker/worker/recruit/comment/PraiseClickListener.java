/*
 * Handles a tap on a comment's like area. It sends a like request for that comment through the
 * adapter's likeService, passing a PraiseCallback that updates the comment and its icon and count
 * views when the reply arrives.
 */
package com.evberio.worker.worker.recruit.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.worker.entity.net.RatingFromUserInfo;

/**
 * @func 点赞
 */
final class PraiseClickListener implements View.OnClickListener {
	final CommentAdapter owner;
	private final RatingFromUserInfo object;
	private final ImageView headView;
	private final TextView likeCountView;

	PraiseClickListener(final CommentAdapter owner, final RatingFromUserInfo object, ImageView headView,TextView likeCountView) {
		this.owner = owner;
		this.object = object;
		this.headView = headView;
		this.likeCountView = likeCountView;
	}

	@Override
	public final void onClick(final View v) {
		// Sends 1 when the comment is not yet liked and 2 when it already is.
		final int islike = object.getIsLike() == 0 ? 1:2;
		owner.likeService.likeComment(object.getCommentId(), islike, new PraiseCallback(this, owner.context, object, headView, likeCountView));
	}
}
