/*
 * Builds a 200×200 PNG composite of head images and saves it. composeThumbnails reads a layout for
 * the given image count, with one x,y,width,height entry per image. It decodes each path at
 * reduced size with decodeScaled, crops it to a square tile, and passes the tiles to
 * composeBitmaps, which draws each tile at its position on a blank canvas. The composite is
 * written to destinationPath and returned, and the individual tiles are recycled.
 */
package com.evberio.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.ThumbnailUtils;

import com.androidquery.util.AQUtility;
import com.evberio.common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 常用辅助操作工具类
 * 
 */
public final class BitmapUtils {
	
	/**
	 * 生成缩略图 如果有一张的话, 则是九宫格的外框+内容
	 * 
	 * @param context 上下文
	 * @param destinationPath 保存路径
	 * @param imagePaths 头像缩略图路径
	 * @return 缩略图
	 * @throws Exception 文件读写异常
	 */
	public static Bitmap composeThumbnails(Context context, String destinationPath, List<String> imagePaths)
			throws Exception {
		// 九宫格的所有位置
		List<BitmapItem> myList = new LinkedList<BitmapItem>();
		// The layout is looked up in the raw resource using the image count as text, e.g. "3" for
		// three paths; entries are separated by ';'.
		String res = ResourceUtils.getRawValue(context, String.valueOf(imagePaths.size()), R.raw.data);
		String[] tokens = res.split(";");
		for (int i = 0, length = tokens.length; i < length; i++) {
			String[] coordinate = tokens[i].split(",");// x,y,width,height;
			BitmapItem myBitmap = null;
			for (int j = 0; j < coordinate.length; j++) {
				myBitmap = new BitmapItem();
				myBitmap.x = Float.valueOf(coordinate[0]);
				myBitmap.y = Float.valueOf(coordinate[1]);
				myBitmap.width = Float.valueOf(coordinate[2]);
				myBitmap.height = Float.valueOf(coordinate[3]);
			}
			// Entry i is paired with path i, so the layout must not list more entries than there
			// are paths.
			myBitmap.path = imagePaths.get(i);
			myList.add(myBitmap);
		}
		Bitmap[] bitmaps = new Bitmap[myList.size()];
		for (int i = 0; i < myList.size(); i++) {
			// Both target sizes use the entry's width, so each tile is a width×width centre crop,
			// e.g. 60×60 for width 60; height is not used.
			Bitmap bitmap = BitmapUtils.decodeScaled(context, myList.get(i).path, (int) myList.get(i).width,
					(int) myList.get(i).width);
			bitmaps[i] = ThumbnailUtils.extractThumbnail(bitmap, (int) myList.get(i).width,
					(int) myList.get(i).width);
		}
		Bitmap thumbnails = BitmapUtils.composeBitmaps(myList, bitmaps);
		File file = new File(destinationPath);
		// Any existing file at the destination is replaced.
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		FileOutputStream fos = new FileOutputStream(file);
		// 压缩指定图片,并把它写到文件流中.
		boolean compressed = thumbnails.compress(Bitmap.CompressFormat.PNG, 100, fos);
		// If flushing fails, the stream is closed and the error rethrown; a false result from
		// compress is only reported after the stream is closed.
		try {
			fos.flush();
		} catch (IOException e) {
			AQUtility.close(fos);
			throw e;
		}
		fos.close();
		if (!compressed) {
			throw new IOException("PNG compression failed: " + destinationPath);
		}
		// Only the tiles are recycled; the returned composite stays usable by the caller.
		for (Bitmap bitmap : bitmaps) {
			bitmap.recycle();
		}
		myList.clear();
		return thumbnails;
	}
	
	/**
	 * 画图层
	 * 
	 * @param myBitmaps 画图配置文件信息
	 * @param bitmaps 头像缩略图信息
	 * @return 画好的底图
	 */
	private static Bitmap composeBitmaps(List<BitmapItem> myBitmaps, Bitmap... bitmaps) {
		// The canvas size is fixed, so layout positions must fall inside 200×200; anything beyond
		// is clipped.
		Bitmap result = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas();
		canvas.setBitmap(result);
		Bitmap bitmap = null;
		PointF point = null;
		for (int i = 0; i < myBitmaps.size(); i++) {
			bitmap = bitmaps[i];
			point = new PointF(myBitmaps.get(i).x, myBitmaps.get(i).y);
			// Null tiles are skipped, leaving that spot of the new bitmap transparent.
			if (result != null && bitmap != null) {
				canvas.drawBitmap(bitmap, point.x, point.y, null);
				canvas.save(Canvas.ALL_SAVE_FLAG);
				canvas.restore();
			}
		}
		return result;
	}
	
	/**
	 * 缩放图片至合适, 读取失败时使用默认头像
	 * 
	 * @param context 上下文
	 * @param bitmapPath 图片路径, "default" 表示默认头像
	 * @param reqWidth 目标宽度
	 * @param reqHeight 目标高度
	 * @return 图片
	 */
	private static Bitmap decodeScaled(Context context, String bitmapPath, int reqWidth, int reqHeight) {
		Bitmap result = null;
		// "default" selects the bundled default head image without reading a file.
		if ("default".equals(bitmapPath)) {
			result = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_default_head);			
		} else {
			FileInputStream is = null;
			try {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// This bounds-only pass fills outWidth and outHeight without allocating pixels.
				BitmapFactory.decodeFile(bitmapPath, options);
				int value = 1;
				if ((options.outHeight <= reqHeight) && (options.outWidth <= reqWidth)) {
					value = 1;
				} else {
					// The sample size is the larger rounded ratio, e.g. 800×600 into 100×100 gives
					// round(8.0)=8 and round(6.0)=6, so 8. Images already within the target decode
					// at full size.
					final int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
					final int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
					value = Math.max(widthRatio, heightRatio);
				}
				// Keeps the sample size at least 1.
				value = (value > 0) ? value : 1;
				options.inSampleSize = value;// 自适应大小
				options.inJustDecodeBounds = false;
				options.inPurgeable = true;
				is = new FileInputStream(bitmapPath);
				result = BitmapFactory.decodeStream(is, null, options);
				// A null decode, or any exception such as a missing file, falls back to the
				// default head, so a bad path still yields that image.
				if (result == null) {
					result = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_default_head);
				}
			} catch (Exception e1) {
				result = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_default_head);
			} finally {
				AQUtility.close(is);
			}
		}
		return result;
	}
	
	/**
	 * 缩略图的配置信息
	 * 
	 */
	public final static class BitmapItem {
		/** <br>(x, y) 坐标位置 */
		float x, y;
		/** 缩略图宽高 */
		float width, height;
		/** 缩略图所在九宫格<br>1~9 */
		static int devide = 1;
		/** 绘画缩略图的顺序index */
		int index = -1;
		/** 缩略图路径 */
		String path = null;
		@Override
		public String toString() {
			return "MyBitmap [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", devide=" + devide
					+ ", index=" + index + ", path=" + path + "]";
		}
	}
}
