/*
 * Mirrors a rating view's value into a score label. Each change writes the double as text, so 4.5
 * shows as "4.5" and a whole rating of 4 shows as "4.0".
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;
import android.widget.TextView;

import com.evberio.commonzp.view.RatingView;

/**
 * 打分监听器
 */
final class InterviewRatingListener implements RatingView.OnChangeRatingListener {

	final InterviewInfoActivity activity;
	private final TextView score;

	InterviewRatingListener(InterviewInfoActivity activity,final TextView score) {
		this.activity = activity;
		this.score = score;
	}

	@Override
	public void onRatingChanged(double rating, View ratingview) {
		score.setText(rating + "");
	}
}
