/*
 * Encodes a string as a UTF-8 QR code with ZXing and renders the bit matrix into a square ARGB
 * bitmap, black where modules are set and transparent elsewhere.
 */
package com.zxing.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 创建二维码的工具类
 * 
 */
public final class QrCodeEncoder {
	/**
	 * 创建一个二维码的位图对象
	 * 
	 * @param content
	 *            二维码的内容
	 * @param widthAndHeight
	 *            二维码的宽高
	 * @return 二维码的位图对象
	 * @throws WriterException
	 */
	public static Bitmap createQrBitmap(String content, int widthAndHeight)
			throws WriterException {
		Bitmap bitmap = null;
		/** 生成二维码 */
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		MultiFormatWriter writer = new MultiFormatWriter();
		// The requested size is used for both dimensions, and the actual dimensions are read back
		// from the matrix.
		BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
				widthAndHeight, widthAndHeight, hst);

		/** 把生成的二维码在内存中构建 */
		int width = matrix.width;
		int height = matrix.height;
		// A new int array is all zeros, which is fully transparent in ARGB, so only set modules
		// need writing.
		int[] pixels = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// get takes column then row; the row-major index for width 200, row 3, column 5 is
				// 3*200+5=605.
				if (matrix.get(j, i)) {
					pixels[i * width + j] = 0xFF000000;
				}
			}
		}
		/** 生成图片 */
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A stride equal to width matches the row-major layout of pixels.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
