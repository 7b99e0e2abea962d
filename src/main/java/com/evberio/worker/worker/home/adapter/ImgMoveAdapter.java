/*
 * Pages a fixed list of prebuilt views. Each page adds the list's view at its position to the
 * pager, returns that view as the page key, and removes it again when the page is destroyed.
 */
package com.evberio.worker.worker.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImgMoveAdapter extends PagerAdapter {

    List<View> views;
    public ImgMoveAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return (views != null) ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views != null) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }
        // This is reached only when views is null, and getCount then returns 0, so no page asks
        // for it.
        return null;
    }
}
