/*
 * Serves a fixed list of PointFragment pages to a ViewPager, reading each position's tab title
 * from a parallel title list.
 */
package com.evberio.worker.worker.sign.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evberio.worker.worker.sign.fragment.PointFragment;

import java.util.List;

public class PointViewPagerAdapter extends FragmentPagerAdapter {
	
   private List<PointFragment> fragments;
   /**
    * Both lists are held by reference. The titles list needs at least as many entries as the
    * fragments list, or getPageTitle throws for the extra positions.
    */
   private List<String> titles;

	public PointViewPagerAdapter(FragmentManager fm,List<PointFragment> fragments2,List<String> titles) {
		super(fm);
		this.fragments=fragments2;
		this.titles=titles;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return this.fragments.size();
	}
	
	
	@Override
	public CharSequence getPageTitle(int position) {
		return this.titles.get(position);

	}
	

}
