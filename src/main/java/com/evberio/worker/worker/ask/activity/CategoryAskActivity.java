/*
 * Shows a grid of question categories for posting, and builds the shrink-and-fade animation played
 * for a clicked category. onCreate sets up the action bar and grid, stores nine category labels,
 * and hands item clicks to a listener object that receives this activity. createClickAnimation is
 * static and attaches an animation listener that also receives the activity.
 */
package com.evberio.worker.worker.ask.activity;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.worker.R;
import com.evberio.worker.worker.ask.adapter.CategoryAdapter;

public class CategoryAskActivity  extends TrackFragmentActivity{
	
	private MyGridView gridView;
	String[] categoryNames;
	int selectedPosition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_ask_activity);
		
		ActionbarView actionbar = (ActionbarView) findViewById(R.id.category_ask_actionbar);
		gridView = (MyGridView) findViewById(R.id.category_ask_gridview);
		
		actionbar.setTitle(R.string.ask_post_str);
		actionbar.setTitleColor(getResources().getColor(R.color.ask_choose_city_title));
		
		// Nine fixed labels kept in this field.
		categoryNames = new String[]{"找工","晒工资","吐槽","单身","玩乐","搞笑","互助","闲聊","其它"};
		CategoryAdapter adapter = new CategoryAdapter(CategoryAskActivity.this);
		gridView.setAdapter(adapter);
		// gridView item click listener
		gridView.setOnItemClickListener(new CategoryAskItemClickListener(CategoryAskActivity.this));
	}
	
	// shrink-and-fade animation for a clicked category
	static Animation createClickAnimation(CategoryAskActivity activity) {
		// Both child animations run together and end after the 300 ms set on the whole set.
		AnimationSet set = new AnimationSet(false);
		// Scales from full size to 40% around the view's own center, pivots 0.5 of its width and
		// height.
		ScaleAnimation scale = new ScaleAnimation(1.0F, 0.4F, 1.0F, 0.4F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
		set.addAnimation(scale);
		set.addAnimation(alpha);
		set.setInterpolator(new AccelerateInterpolator());
		set.setDuration(300L);
		// fillAfter keeps the final state, shrunk and fully transparent, once the animation ends.
		set.setFillAfter(true);
		set.setFillBefore(false);
		// The listener gets the activity so it can act on animation events.
		set.setAnimationListener(new CategoryAskAnimationListener(activity));
		return set;
	}
	
}
