package com.evberio.common.aquery;

import java.io.File;

/**
 * Told of a file that has been fetched or found in the cache; the file may be null when none
 * could be had.
 */
public interface FileCallback {
	void onFile(File file);
}
