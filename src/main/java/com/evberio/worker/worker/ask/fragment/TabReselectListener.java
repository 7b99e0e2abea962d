/*
 * When the selected tab is tapped again, scrolls that page of the main fragment back to its top,
 * using the tab index directly into the pages list.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.worker.common.view.PagerSlidingTabStrip;

/**
 * 标签重复选中监听
 */
final class TabReselectListener implements PagerSlidingTabStrip.OnReClickedListener {
    final AskMainFragment fragment;

    TabReselectListener(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onReClicked(int i) {
        ((AskFragment) fragment.pages.get(i)).scrollToTop();
    }
}
