/*
 * Reads the image list from the launching intent into images, which the pager adapter uses for its
 * page count and for each page's source. The delete button, the indicator and removeImage all work
 * from the pager's current item. A subclass overriding onDeleteImage changes the list only through
 * removeImage, which rebuilds every page. Network URLs load through imageQuery; anything else is
 * read as a local file.
 */
package com.evberio.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.R;
import com.evberio.common.aquery.ImageQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. Extras: "image_urls" (ArrayList of URLs or local paths, or a single
 * String), "current_page", "cache_file_path" and "delete" (shows a delete button that calls
 * onDeleteImage for the current image).
 */
public class ImageBrowseActivity extends Activity {
	public List<String> images = new ArrayList<String>();
	private ViewPager viewPager;
	private TextView indicator;
	private ImagePagerAdapter adapter;
	private ImageQuery imageQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_image_browse_activity);
		viewPager = (ViewPager) findViewById(R.id.common_image_browse_viewpage);
		indicator = (TextView) findViewById(R.id.common_indicator);
		View deleteButton = findViewById(R.id.common_image_delete);
		imageQuery = new ImageQuery(this);

		// getExtras is checked first because it is null when the intent carries no extras; a null
		// list item becomes the text "null" through String.valueOf.
		Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("image_urls");
		if (extra instanceof List) {
			for (Object item : (List<?>) extra) {
				images.add(String.valueOf(item));
			}
		} else if (extra != null) {
			images.add(String.valueOf(extra));
		}

		adapter = new ImagePagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});
		int page = getIntent().getIntExtra("current_page", 0);
		// An out-of-range page is ignored, so with 3 images a current_page of 3 leaves the pager
		// on page 0.
		if (page >= 0 && page < images.size()) {
			viewPager.setCurrentItem(page);
		}
		// Set here because a start on page 0 fires no page change.
		updateIndicator();

		if (getIntent().getBooleanExtra("delete", false)) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Guards the empty list, where get(0) would throw.
					if (images.size() > 0) {
						int position = viewPager.getCurrentItem();
						onDeleteImage(position, images.get(position));
					}
				}
			});
		} else {
			deleteButton.setVisibility(View.GONE);
		}
	}

	/** Delete button hook; subclasses confirm and then call removeImage. */
	public void onDeleteImage(int position, String url) {
	}

	/** Drops the image at position from the pager. */
	public void removeImage(int position) {
		// The list shrinks before notifyDataSetChanged so the adapter sees the new count; removing
		// the second of three images while on it then shows 2/2.
		images.remove(position);
		adapter.notifyDataSetChanged();
		updateIndicator();
	}

	private void updateIndicator() {
		// With one image or none the counter is hidden; with 5 images on the first page it reads
		// 1/5.
		if (images.size() > 1) {
			indicator.setVisibility(View.VISIBLE);
			indicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
		} else {
			indicator.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		imageQuery.release();
		super.onDestroy();
	}

	private final class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Pages are rebuilt after a removal.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(ImageBrowseActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			String url = images.get(position);
			// http and https URLs go to the network loader; anything else, such as an absolute
			// path, is opened as a File.
			if (URLUtil.isNetworkUrl(url)) {
				imageQuery.id(imageView).image(url, true, 0, 0, null, "image");
			} else {
				imageQuery.id(imageView).image(new File(url), true, 0, null);
			}
			// The ImageView is its own page key, which is why isViewFromObject compares by
			// identity and destroyItem removes it directly.
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
