package com.evberio.worker.worker.home.util;

public final class BitFlags {
	/**
	 * 判断标志位是否包含特定标志
	 * @param flags 要操作的变量
	 * @param flag 要查找的标志
	 * @return 是否包含
	 */
	public static boolean hasFlags(int flags, int flag) {
		// True only when all bits of flag are set in flags. A flag of 0 always yields true.
		return (flags & flag) == flag;
	}
}
