package com.evberio.common.utils;

/**
 * 常用转换辅助类
 * 
 */
public final class NumberUtils {
	
	/**
	 * 得到int
	 * 
	 * @param text 数字文本
	 * @return 整数部分
	 */
	public static int toInt(String text) {
		// Parses as a double and truncates toward zero, e.g. "3.9" gives 3 and "-2.5" gives -2.
		// Null or non-numeric text throws.
		return new Double(text).intValue();
	}
}
