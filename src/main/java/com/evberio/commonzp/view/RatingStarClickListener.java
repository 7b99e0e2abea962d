/*
 * Sets the rating from the clicked star's Integer tag plus one, so the star tagged 0 gives a
 * rating of 1.
 */
package com.evberio.commonzp.view;

import android.view.View;

final class RatingStarClickListener implements View.OnClickListener {
    final RatingView ratingView;

    RatingStarClickListener(RatingView view) {
        this.ratingView = view;
    }

    @Override
    public final void onClick(View view) {
        int rating = ((Integer) view.getTag()).intValue() + 1;
        ratingView.setRating(rating);
    }
}
