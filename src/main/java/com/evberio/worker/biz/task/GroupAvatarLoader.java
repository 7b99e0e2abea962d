/*
 * Builds a group avatar off the main thread. loadGroupAvatar starts a thread that reads the
 * group's members and draws up to four of their heads into a 120-pixel square grid. It then writes
 * the image as PNG into the heads cache and posts the bitmap to the callback on the main looper.
 */
package com.evberio.worker.biz.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.GroupMemberStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 群头像：用前四个群成员的头像拼成一张图，保存为 <heads 缓存目录>/group_<mucId>，完成后在主线程回调
 */
public final class GroupAvatarLoader {
	private static final String TAG = GroupAvatarLoader.class.getSimpleName();
	private static final int SIZE = 120;
	private static final int GAP = 4;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public interface AvatarCallback {
		void onAvatarReady(Bitmap bitmap);
	}

	private GroupAvatarLoader() {
	}

	public static void loadGroupAvatar(final long mucId, final AvatarCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap avatar = buildAvatar(mucId);
				// Nothing is posted when building fails or no callback is given, so the callback
				// only ever receives a bitmap.
				if (avatar != null && callback != null) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onAvatarReady(avatar);
						}
					});
				}
			}
		}).start();
	}

	private static Bitmap buildAvatar(long mucId) {
		try {
			Context context = ZpApplication.getInstance();
			List<GroupMemberBean> members = new GroupMemberStore().queryMembers(mucId);
			if (members == null || members.isEmpty()) {
				return null;
			}
			// With 3 members: 2 columns and 2 rows, cell = (120 - 4*3)/2 = 54, and top = (120 -
			// 108 - 4)/2 = 4. With 1 member: a single 112-pixel cell at top 4. With 2 members: one
			// row at top 33.
			int count = Math.min(members.size(), 4);
			int columns = count == 1 ? 1 : 2;
			int rows = count <= 2 ? 1 : 2;
			int cell = (SIZE - GAP * (columns + 1)) / columns;
			int top = (SIZE - rows * cell - (rows - 1) * GAP) / 2;

			Bitmap avatar = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(avatar);
			canvas.drawColor(0xFFDDDDDD);
			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			for (int i = 0; i < count; i++) {
				Bitmap head = loadHead(context, members.get(i).thumbHeadUrl);
				// A member with no head, or one that fails to load, falls back to the default
				// drawable; if even that fails, the cell keeps the background color.
				if (head == null) {
					head = BitmapFactory.decodeResource(context.getResources(), R.drawable.commu_default_head);
				}
				if (head == null) {
					continue;
				}
				// Cells fill left to right, then top to bottom; index 2 in a 2-column grid lands
				// at left 4 and y = top + 58.
				int left = GAP + (i % columns) * (cell + GAP);
				int y = top + (i / columns) * (cell + GAP);
				canvas.drawBitmap(head, null, new Rect(left, y, left + cell, y + cell), paint);
			}

			String dir = AQueryFactory.getInstance(context).getCachePath(CacheType.Cache.heads, null);
			// The file is named group_ followed by the group id, inside the heads cache directory;
			// the stream is closed even when compress throws.
			FileOutputStream out = new FileOutputStream(dir + "/group_" + mucId);
			boolean compressed;
			try {
				compressed = avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			// A failed compress removes the written file, but the drawn bitmap is still returned
			// and posted.
			if (!compressed) {
				new File(dir + "/group_" + mucId).delete();
			}
			return avatar;
		} catch (Exception e) {
			Log.i(TAG, "生成群头像出现异常", e);
			return null;
		}
	}

	/**
	 * 同步下载成员头像（在后台线程中调用）
	 */
	private static Bitmap loadHead(Context context, String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		// AQuery's sync call blocks until the request ends, which is why it runs on the worker
		// thread; fileCache(true) lets it use a cached file.
		AjaxCallback<Bitmap> cb = new AjaxCallback<Bitmap>();
		cb.url(url).type(Bitmap.class).fileCache(true);
		new AQuery(context).sync(cb);
		return cb.getResult();
	}
}
