package com.evberio.worker.worker.recruit.comment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.RatingFromUserInfo;

/**
 * @func 点赞Callback
 */
final class PraiseCallback extends ResponseHandler {
	final PraiseClickListener parent;
	private final RatingFromUserInfo object;
	private final ImageView headView;
	private final TextView likeCountView;
	private final int requestedLike;

	PraiseCallback(final PraiseClickListener parent, Context context, RatingFromUserInfo object, ImageView headView,TextView likeCountView) {
		super(context);
		this.parent = parent;
		this.object = object;
		this.headView = headView;
		this.likeCountView = likeCountView;
		this.requestedLike = object.getIsLike() == 0 ? 1 : 0;
	}

	@Override
	public final void onResult(final int stat, String res, final String message, final Object object) {
		// Only stat 1 counts as success. The reply applies the state asked for when the request
		// was sent, so the count moves by exactly one, for example 5 to 6 on a like; a repeated
		// reply for a state already shown changes nothing.
		if (stat == 1 && this.object.getIsLike() != requestedLike) {
			if (this.object.getIsLike() == 0) {
				this.object.setIsLike(1);
				this.object.setCommentLikeNum(this.object.getCommentLikeNum() + 1);
				// Entity, icon and count are updated together, so a later rebind in CommentAdapter
				// shows the same state.
				parent.owner.imageLoader.id(this.headView).image(
						R.drawable.comment_praised_ico);
				likeCountView.setText(this.object.getCommentLikeNum() + "");
			} else {
				this.object.setIsLike(0);
				this.object.setCommentLikeNum(this.object.getCommentLikeNum() - 1);
				parent.owner.imageLoader.id(this.headView).image(
						R.drawable.comment_unpraised_ico);
				likeCountView.setText(this.object.getCommentLikeNum() + "");
			}
		} else if (stat != 1) {
			// On failure nothing local changes; the server message is shown as a toast.
			ToastUtils.showToast(parent.owner.context, message);
		}
	}

}
