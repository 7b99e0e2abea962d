/*
 * Logs a filter tracking event and opens the category filter screen for a result with request code
 * 2000.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.worker.ask.activity.CategoryFiltrateActivity;

/**
 * 分类筛选点击监听
 */
final class CategoryFilterClickListener implements android.view.View.OnClickListener {
    final AskMainFragment fragment;

    CategoryFilterClickListener(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onClick(View view) {
        TrackActivity.trackEvent(fragment.getActivity(), "最新筛选");
        Intent intent = new Intent(fragment.getActivity(),
                CategoryFiltrateActivity.class);
        // Started through the fragment, so the result comes back to the fragment's
        // onActivityResult with request code 2000.
        fragment.startActivityForResult(intent, 2000);
    }
}
