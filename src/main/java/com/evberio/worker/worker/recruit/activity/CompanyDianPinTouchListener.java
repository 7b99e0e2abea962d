/*
 * Touch listener on the ratings list that shows or hides the publish button by vertical swipe
 * direction. ACTION_DOWN stores the raw Y and sets hasBootShown. ACTION_UP measures the distance
 * and animates the button's translationY. It always returns false, so the list still gets every
 * touch and scrolls normally.
 */
package com.evberio.worker.worker.recruit.activity;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

final class CompanyDianPinTouchListener implements View.OnTouchListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinTouchListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        // An empty list skips swipe handling. A null list does not return here and falls through
        // to the switch.
        if (activity.ratingList != null && activity.ratingList.size() == 0) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.hasBootShown = true;
                activity.ratingGrade = e.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // hasBootShown acts as a pairing flag: an UP only counts if a DOWN was seen since
                // the last UP, and it is cleared here.
                if (activity.adapter.getCount() > 0 && activity.hasBootShown) {
                    activity.hasBootShown = false;
                    activity.ratingScore = e.getRawY();
                    activity.ratingAverage = Math.abs(activity.ratingScore - activity.ratingGrade);

                    // Swiping down slides the publish button back in, swiping up hides it
                    if (activity.ratingAverage > 10) {
                        if (activity.ratingScore > activity.ratingGrade) {
                            // Slide-in starts 500 px below the rest position and takes 150 ms. It
                            // is skipped if the button already sits exactly at headerTranslationY.
                            if (activity.publishImage
                                    .getTranslationY() != activity.headerTranslationY) {
                                ObjectAnimator animator = ObjectAnimator.ofFloat(
                                        activity.publishImage, "translationY",
                                        activity.headerTranslationY + 500,
                                        activity.headerTranslationY);
                                animator.setDuration(150);
                                animator.start();
                            }
                        } else {
                            // Slide-out only runs when the button is at or above its rest
                            // position. If it is already lower, nothing is animated. It moves 500
                            // px down over 200 ms.
                            if (activity.publishImage
                                    .getTranslationY() > activity.headerTranslationY) {
                            } else {
                                ObjectAnimator animator = ObjectAnimator.ofFloat(
                                        activity.publishImage, "translationY",
                                        activity.headerTranslationY,
                                        activity.headerTranslationY + 500);
                                animator.setDuration(200);
                                animator.start();
                            }

                        }
                    }

                }
                break;
        }
        return false;
    }
}
