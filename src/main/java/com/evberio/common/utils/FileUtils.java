/*
 * Deletes a single file or a whole directory tree, depth-first. Blank or missing paths count as
 * success. For a directory, the results of deleting its children are ignored; the returned value
 * is that of deleting the directory itself, which fails if any child remained.
 */
package com.evberio.common.utils;

import java.io.File;

/**
 * 常用辅助操作工具类
 * 
 */
public final class FileUtils {
	
	/**
	 * 递归删除文件夹里的所有文件
	 * 
	 * @param deletePath 删除的文件路径
	 */
	public static boolean deleteFile(String deletePath) {
		boolean result = true;
		if (!StringUtils2.isBlank(deletePath)) {
			final File file = new File(deletePath);
			if (file.exists()) {
				if (file.isFile()) {
					result = file.delete();
				} else if (file.isDirectory()) {
					final File[] array = file.listFiles();
					final int count = array == null ? 0 : array.length;
					File item = null;
					for (int i = 0; i < count; i++) {
						item = array[i];
						if (item.isFile()) {
							item.delete();
						} else if (item.isDirectory()) {
							deleteFile(item.getAbsolutePath());
						}
					}
					result = file.delete();
				} else {
					result = false;
				}
			}
		}
		return result;
	}
}
