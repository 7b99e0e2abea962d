package com.evberio.picture.imageloager;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evberio.common.R;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device gallery. Extras: "type" (1 = one photo, picked at once; 2 = up
 * to "size" photos, confirmed with the action-bar button) and "path" (folder the picked photos
 * are copied into, scaled down to at most 1024 px). RESULT_OK returns "path", an ArrayList of
 * the files.
 */
public class GalleryActivity extends Activity {
	private static final int MAX_SIDE = 1024;

	private final List<String> photos = new ArrayList<String>();
	private final ArrayList<String> selected = new ArrayList<String>();
	private int type;
	private int maxCount;
	private String targetDir;
	private ActionbarView actionBar;
	private PhotoAdapter adapter;
	private ImageQuery imageQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_gallery_activity);
		actionBar = (ActionbarView) findViewById(R.id.picture_gallery_actionbar);
		GridView gridView = (GridView) findViewById(R.id.picture_gallery_grid);
		imageQuery = new ImageQuery(this);

		Intent intent = getIntent();
		type = intent.getIntExtra("type", 1);
		maxCount = type == 1 ? 1 : intent.getIntExtra("size", 1);
		targetDir = intent.getStringExtra("path");

		actionBar.setTitle(R.string.picture_gallery_title);
		if (type != 1) {
			actionBar.setOnRightClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selected.isEmpty()) {
						ToastUtils.showToast(GalleryActivity.this, R.string.picture_gallery_none);
					} else {
						finishWithSelection();
					}
				}
			});
			actionBar.showRightView();
			updateCount();
		}

		loadPhotos();
		adapter = new PhotoAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String photo = photos.get(position);
				if (type == 1) {
					selected.add(photo);
					finishWithSelection();
					return;
				}
				if (selected.contains(photo)) {
					selected.remove(photo);
				} else if (selected.size() < maxCount) {
					selected.add(photo);
				} else {
					ToastUtils.showToast(GalleryActivity.this,
							getString(R.string.picture_gallery_max, maxCount));
				}
				adapter.notifyDataSetChanged();
				updateCount();
			}
		});
	}

	/** Device photos, newest first. */
	private void loadPhotos() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (!TextUtils.isEmpty(path) && new File(path).exists()) {
					photos.add(path);
				}
			}
		} finally {
			cursor.close();
		}
	}

	private void updateCount() {
		actionBar.setRightText(getString(R.string.picture_gallery_done, selected.size(), maxCount));
	}

	private void finishWithSelection() {
		ArrayList<String> result = new ArrayList<String>();
		for (int i = 0; i < selected.size(); i++) {
			result.add(copyScaled(selected.get(i), i));
		}
		Intent data = new Intent();
		data.putStringArrayListExtra("path", result);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Copies the photo into the target folder as a JPEG no larger than MAX_SIDE; without a
	 * folder, or if that fails, the original path is returned.
	 */
	private String copyScaled(String source, int index) {
		if (TextUtils.isEmpty(targetDir)) {
			return source;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(source, bounds);
		int sample = 1;
		while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(source, options);
		if (bitmap == null) {
			return source;
		}
		File dir = new File(targetDir);
		dir.mkdirs();
		File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
				return source;
			}
			out.close();
			return target.getAbsolutePath();
		} catch (IOException e) {
			return source;
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		imageQuery.release();
		super.onDestroy();
	}

	private final class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			int side = parent.getWidth() / 3;
			if (imageView == null) {
				imageView = new ImageView(GalleryActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
			String photo = photos.get(position);
			// A picked photo gets a coloured frame.
			int pad = selected.contains(photo) ? side / 16 : 0;
			imageView.setPadding(pad, pad, pad, pad);
			imageView.setBackgroundColor(selected.contains(photo) ? Color.rgb(0x2f, 0x9f, 0xe8) : Color.TRANSPARENT);
			imageQuery.id(imageView).image(new File(photo), true, side, null);
			return imageView;
		}
	}
}
