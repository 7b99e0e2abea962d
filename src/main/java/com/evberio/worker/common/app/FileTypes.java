/*
 * Holds file type labels; the image adapters pass index 0, "image".
 */
package com.evberio.worker.common.app;

/**
 * 文件类型
 *
 */
public final class FileTypes {

    public static final String[] FILE_TYPES = {"image", "record", "others"};
    
}
