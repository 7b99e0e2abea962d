package com.evberio.worker.worker.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.common.view.PagerSlidingTabStrip;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the five question tabs in a ViewPager, with a filter button and per-tab dots that are
 * saved in preferences across launches.
 */
public class AskMainFragment extends Fragment {
    ActionbarView actionBar;
    PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    List<Fragment> pages = new ArrayList<Fragment>();
    private List<String> pageTitles = new ArrayList<String>();
    List<Integer> savedTabs = new ArrayList<Integer>();
    private Dispatcher xmppRequest;
    /**
     * Passed as "-1" until the filter screen returns real values.
     */
    String cityCode = "-1", categoryNames = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View script = inflater.inflate(R.layout.ask_main_fragment, null);
        return script;
    }

    @Override
    public void onResume() {
        // When not logged in, every resume jumps back to the first tab.
        if (!LoginSession.isAutoLogin(getActivity())) {
            viewPager.setCurrentItem(0);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // May be null, in which case no question-packet listener is attached. The listener is
        // removed again in onDestroy.
        xmppRequest = ConnectionManager.getInstance().findHandler("request", XmppPacketType.QUESTION);
        if (xmppRequest != null) {
            xmppRequest.addListener(xmppListener);
        }
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.ask_tab);
        actionBar = (ActionbarView) view.findViewById(R.id.ask_actionbar);
        viewPager = (ViewPager) view.findViewById(R.id.ask_viewpager);

        actionBar.setTitle("问一问");
        actionBar.setRightText("筛选");
        actionBar.setTitleColor(getResources()
                .getColor(R.color.ask_choose_city_title));
        actionBar.setOnRightClick(new CategoryFilterClickListener(this));

        // The loop index becomes each AskFragment's type. Only tab 0 gets the LoadMoreListener, so
        // it is the only tab that loads on its own.
        for (int i = 0; i < 5; i++) {
            AskFragment fragment = AskFragment.newInstance(i);
            pages.add(fragment);
            if (i == 0) {
                fragment.setLoadMoreListener(new AskFragmentRefreshCallback(this));
            }
            fragment.setPageListener(new AskItemActionCallback(this));
        }
        // The order must match the type indices: index 2 is the nearby tab, and indices 3 and 4
        // show unread counts.
        pageTitles.add("最新");
        pageTitles.add("热门");
        pageTitles.add("附近");
        pageTitles.add("参与的");
        pageTitles.add("提出的");
        AskViewPagerAdapter adapter = new AskViewPagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new AskPageChangeListener(this));
        tabStrip.setOnReClickedListener(new TabReselectListener(this));
        // Restores the dots saved by earlier sessions.
        savedTabs.addAll(OtherPrefs.getAskPoints(getActivity()));
        for (int i = 0; i < savedTabs.size(); i++) {
            tabStrip.showPoint(savedTabs.get(i));
        }
    }

    /**
     * Ignores duplicates and saves the list after each change. Called from the XMPP thread, so the
     * dot is shown through the view's UI-thread queue.
     */
    void addAskPoint(final int tab) {
        if (!savedTabs.contains(tab)) {
            savedTabs.add(Integer.valueOf(tab));
            OtherPrefs.setAskPoints(getActivity(), savedTabs);
            tabStrip.post(new Runnable() {
                public void run() {
                    tabStrip.showPoint(tab);
                }
            });
        }
    }

    void removeAskPoint(int tab) {
        if (savedTabs.contains(tab)) {
            // With an int argument, remove would treat tab as an index, so the element's index is
            // looked up first.
            savedTabs.remove(savedTabs.indexOf(Integer.valueOf(tab)));
            OtherPrefs.setAskPoints(getActivity(), savedTabs);
            tabStrip.hidePoint(tab);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2000 returns filter choices. They apply to tab 0 only, with mode 0, which
        // becomes filterMode 1.
        if (requestCode == 2000 && data != null) {
            categoryNames = data.getStringExtra("category_names");
            cityCode = data.getStringExtra("city_code");
            ((AskFragment) pages.get(0)).applyFilter(0, cityCode,
                    categoryNames);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set at construction, so it already exists when onViewCreated attaches it.
     */
    private Listener xmppListener = new QuestionOperateHandler(this);

    @Override
    public void onDestroy() {
        if (xmppRequest != null) {
            xmppRequest.removeListener(xmppListener);
            xmppListener = null;
        }
        super.onDestroy();
    }


    public class AskViewPagerAdapter extends FragmentPagerAdapter {
        public AskViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }


}
