/*
 * Shows a swipeable pager of three full-screen images under the about title. initview inflates one
 * splash_item page per entry of imageResIds. Each page gets the image and the background colour at
 * the same index, and the list is handed to ImgMoveAdapter. The page-change callbacks are
 * registered but have empty bodies, so paging needs no extra handling here.
 */
package com.evberio.worker.worker.setup.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.worker.home.adapter.ImgMoveAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们
 */
public class AboutOurActivity extends TrackActivity implements
		ViewPager.OnPageChangeListener {
	private ActionbarView actionbar;
	private ImgMoveAdapter adapter;
	/** 拖动的图片资源数组 */
	private int[] imageResIds = new int[] { R.drawable.zp_splash_img_move01,
			R.drawable.zp_splash_img_move02, R.drawable.zp_splash_img_move03 };
	/** 拖动的背景颜色数组 */
	private int[] backgroundColorIds = new int[] { R.color.zp_splash_bg01,
			R.color.zp_splash_bg02, R.color.zp_splash_bg03 };
	/** 关于我们viewPager */
	private ViewPager viewPager;

	/**
	 * Created only if still null and then appended to; the adapter is built on this same list.
	 */
	private List<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);
		viewPager = (ViewPager) findViewById(R.id.splash_viewpager);
		initview();
	}

	/**
	 * 
	 * 页面初始化
	 * 
	 * @return void
	 */
	private void initview() {
		actionbar = (ActionbarView) findViewById(R.id.about_us_actionbar);
		viewPager = (ViewPager) findViewById(R.id.about_us_viewpager);
		actionbar.setTitle(getString(R.string.zp_about));
		if (pages == null) {
			pages = new ArrayList<View>();
		}
		// imageResIds and backgroundColorIds are read with the same index, so both arrays must
		// keep the same length. A shorter colour array would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < imageResIds.length; i++) {
			View view = View.inflate(this, R.layout.splash_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.splash_img);
			imageView.setImageResource(imageResIds[i]);
			imageView.setBackgroundResource(backgroundColorIds[i]);
			pages.add(view);
		}
		if (adapter == null) {
			adapter = new ImgMoveAdapter(pages);
		}
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(AboutOurActivity.this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}
}
