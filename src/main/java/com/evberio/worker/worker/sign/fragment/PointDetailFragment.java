/*
 * Hosts the point detail screen. It has an action bar with a rule link, the user's total points
 * read from LoginSession, and a ViewPager of four PointFragment tabs driven by a tab strip.
 * Selecting a tab reloads it with its own index as the point type, and the first tab loads itself
 * when first created. The total-points text is read again on every resume.
 */
package com.evberio.worker.worker.sign.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.view.PagerSlidingTabStrip;
import com.evberio.worker.worker.sign.adapter.PointViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PointDetailFragment extends Fragment implements ViewPager.OnPageChangeListener{

	private PagerSlidingTabStrip tabStrip;
	private TextView pointText;
	private ActionbarView actionBar;
	private int currentPage;
	List<PointFragment> fragments =new ArrayList<PointFragment>();
	private PointViewPagerAdapter pagerAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.sign_point_detail_fragment, container,false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		tabStrip=(PagerSlidingTabStrip) view.findViewById(R.id.point_tab);
		pointText=(TextView) view.findViewById(R.id.detail_point);
		pointText.setText(LoginSession.loadInfo(getActivity()).getTotalPoint()+"");
		actionBar=(ActionbarView) view.findViewById(R.id.point_detail_actionbar);
		List<String> titles=Arrays.asList(getResources().getStringArray(R.array.point_tab));
		ViewPager pager=(ViewPager) view.findViewById(R.id.point_viewpager);	
		actionBar.setTitle(R.string.point_detail);
		actionBar.setRightText(R.string.point_rule);
		actionBar.setOnRightClick(new RuleClickListener(this));

		// The list is a field that outlives the fragment's view, so it is rebuilt each time the
		// view is created.
		fragments.clear();
		// Exactly four pages are made, so the point_tab string array needs at least four titles.
		for(int i=0;i<4;i++){
			// A page that the manager kept from the previous view is the one the pager shows again,
			// so it takes that page's place in the list; a new page is made only where none is kept.
			PointFragment fragment=(PointFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.point_viewpager + ":" + i);
			if(fragment==null)
				fragment=PointFragment.newInstance(i);
            fragments.add(fragment);
            // the first page loads its data as soon as it is created
            if(i==0)
            	fragment.setListener(new InitialLoadListener(this));
		}
		pagerAdapter=new PointViewPagerAdapter(getChildFragmentManager(),fragments,titles);	
		 pager.setAdapter(pagerAdapter); 	
		    tabStrip.setViewPager(pager); 
		    tabStrip.setOnPageChangeListener(this);
	}

	public static PointDetailFragment newInstance(int point){
		PointDetailFragment detailFragment =new PointDetailFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("point", point);
		detailFragment.setArguments(bundle);
		return detailFragment;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		// Selecting tab n reloads page 1 of that tab with point type n. For example, the third tab
		// requests type 2.
		this.currentPage=arg0;
		 refreshCurrentPage();	
	}
	

	  @Override  
	    public void onResume() {  
		  super.onResume();
		  // The total is read from LoginSession again on each resume, so the text shows whatever
		  // the session holds when the screen returns.
		  pointText.setText(LoginSession.loadInfo(getActivity()).getTotalPoint()+"");
	 }

	 public final void refreshCurrentPage(){
		PointFragment	fragment=this.fragments.get(this.currentPage);
		// A page that is not yet added has not run onViewCreated, where its service and list view
		// are created, so reloading it is skipped.
		if(fragment.isAdded()){
			fragment.reload(this.currentPage);
		}
	 }
	
	
	
}
