package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the click animation of a category ends, opens the question editor for the picked category.
 * The extra "category_name" carries the category id, and this picker screen closes.
 */
final class CategoryAskAnimationListener implements Animation.AnimationListener {
	final CategoryAskActivity activity;

	CategoryAskAnimationListener(CategoryAskActivity askActivity) {
		activity = askActivity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(activity, AskPostActivity.class);
		intent.putExtra("category_name", activity.selectedPosition);
		activity.startActivity(intent);
		activity.finish();
	}
}
