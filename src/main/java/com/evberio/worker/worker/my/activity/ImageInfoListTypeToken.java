/*
 * Gson TypeToken that captures the generic type List<ImageInfo>, so JSON can be parsed into a list
 * of images.
 */
package com.evberio.worker.worker.my.activity;

import com.google.gson.reflect.TypeToken;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.List;

final class ImageInfoListTypeToken extends TypeToken<List<ImageInfo>> {
	final MyResumeActivity activity;

	ImageInfoListTypeToken(MyResumeActivity activity) {
		this.activity = activity;
	}
}
