/*
 * Shows a four-page image guide on first launch and otherwise goes straight to MainActivity. The
 * splash_launch flag in SHARE_TEMP_INFOS decides which, counting as true when absent. In guide
 * mode each image is inflated into a ViewPager page with a matching dot indicator, and
 * onPageSelected keeps the dots in step. Reaching the last page reveals the start button and, when
 * the channel_id flag is true or absent, uploads install data.
 */
package com.evberio.worker.worker.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ChannelUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.R;
import com.evberio.worker.biz.task.HttpContactService;
import com.evberio.worker.worker.home.adapter.ImgMoveAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class SplashActivity extends TrackActivity implements
		ViewPager.OnPageChangeListener {
	private ViewPager viewPager; // viewpager主体内容
	private List<View> pageViews;
	private ImgMoveAdapter pagerAdapter;
	private ArrayList<ImageView> indicators;
	private LinearLayout indicatorLayout;
	private TextView startButton;

	private int[] guideImages = { R.drawable.zp_welcome_01, R.drawable.zp_welcome_02,
			R.drawable.zp_welcome_03, R.drawable.zp_welcome_04 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		// 看是否是第一次运行
		if (PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
				.getBoolean(this, "splash_launch", true)) {
			// The screen stays on while the guide is shown.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			viewPager = (ViewPager) findViewById(R.id.splash_viewpager);
			indicatorLayout = (LinearLayout) findViewById(R.id.splash_circle_pic);

			// 初始化引导图片列表
			if (pageViews == null)
				pageViews = new ArrayList<View>();
			if (indicators == null)
				indicators = new ArrayList<ImageView>();

			for(int i = 0; i < guideImages.length; i++) {
				View view = View.inflate(this, R.layout.splash_item, null);
				ImageView imageView = (ImageView) view.findViewById(R.id.splash_img);
				// Reassigned on each pass, so after the loop it refers to the button on the last
				// page.
				startButton = (TextView) view.findViewById(R.id.splash_start_img);

				imageView.setImageResource(guideImages[i]);
				pageViews.add(view);

				ImageView indicator = new ImageView(this);
				indicator.setImageResource(R.drawable.zp_point);
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				mParams.leftMargin = 10;
				mParams.rightMargin = 10;
				indicatorLayout.addView(indicator, mParams);
				indicators.add(indicator);
			}

			// 初始化Adapter
			if (pagerAdapter == null)
				pagerAdapter = new ImgMoveAdapter(pageViews);
			// The first dot is highlighted before any page change is reported.
			updateIndicator(0);

			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(this);
		} else {
			startActivity(new Intent(SplashActivity.this, MainActivity.class));
			finish();
		}
	}

	/**
	 * 更新页卡跳动的控制
	 */
	@SuppressLint("NewApi")
	private void updateIndicator(int selectIndex) {
		for (int i = 0; i < indicators.size(); i++) {
			// The selected dot is drawn at 0.6 alpha and every other dot at 0.1.
			if (i == selectIndex)
				indicators.get(i).setAlpha(0.6f);
			else
				indicators.get(i).setAlpha(0.1f);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		updateIndicator(pageIndex);
		// Page 3 is the last of the four guide images.
		if (pageIndex == 3) {
			System.out.println("渠道Id===" + ChannelUtils.getMetaData(this, "UMENG_CHANNEL"));
			if(PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
					.getBoolean(this, "channel_id", true)){
				new HttpContactService(this).uploadInstallData();			
			}
			// Only this last page's button is made visible, since startButton holds that page's
			// view.
			startButton.setVisibility(View.VISIBLE);
			startButton.setOnClickListener(new SplashEnterClickListener(this));
		}

	}

}
