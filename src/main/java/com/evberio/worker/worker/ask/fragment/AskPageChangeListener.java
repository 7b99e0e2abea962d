/*
 * Reacts to a page switch in the main ask pager: it logs a tracking event for the tab, shows the
 * action bar's right view only on the first page, and asks the selected page to reload with its
 * filter.
 */
package com.evberio.worker.worker.ask.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.common.ui.LoginSession;

/**
 * 页面切换监听
 */
final class AskPageChangeListener implements
        ViewPager.OnPageChangeListener {
    final AskMainFragment fragment;

    AskPageChangeListener(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Event names are this prefix plus a per-tab suffix; positions outside 0 to 4 log nothing.
        String eventId = "问一问";
        switch (position) {
        case 0:
            eventId += "最新";
            TrackActivity.trackEvent(fragment.getActivity(), eventId);
            break;

        case 1:
            eventId += "热门";
            TrackActivity.trackEvent(fragment.getActivity(), eventId);
            break;

        case 2:
            eventId += "附近";
            TrackActivity.trackEvent(fragment.getActivity(), eventId);
            break;

        case 3:
            eventId += "参与的";
            TrackActivity.trackEvent(fragment.getActivity(), eventId);
            break;

        case 4:
            eventId += "提出的";
            TrackActivity.trackEvent(fragment.getActivity(), eventId);
            break;

        default:
            break;
        }

        // Page 0 is also the only page filtered by city and category.
        if (position == 0) {
            fragment.actionBar.showRightView();
        } else {
            fragment.actionBar.hideRightView();
        }
        // Pages not yet added to their host are skipped, so no load is triggered for them.
        if (((Fragment) fragment.pages.get(position)).isAdded()) {
            // Page 0 uses the stored city code and category names; the others pass "-1" for both.
            // Pages 3 and 4 also need auto-login, otherwise the user is sent to login and nothing
            // loads.
            if (position == 0) {
                ((AskFragment) fragment.pages.get(position)).applyFilter(
                        position, fragment.cityCode, fragment.categoryNames);
            } else if (position == 3
                    || position == 4) {
                if (LoginSession.isAutoLogin(fragment.getActivity())) {
                    ((AskFragment) fragment.pages.get(position)).applyFilter(
                            position, "-1", "-1");
                } else {
                    LoginSession.goToLogin(fragment.getActivity());
                }
            } else {
                ((AskFragment) fragment.pages.get(position)).applyFilter(
                        position, "-1", "-1");
            }
        }
    }
}
