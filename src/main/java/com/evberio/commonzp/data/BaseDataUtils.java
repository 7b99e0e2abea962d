/*
 * Returns the ask categories as BaseData read from the discussion raw resource; each call reopens
 * and reparses the file through RawDataReader.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * Ask ("问一问") categories from res/raw/discussion.
 */
public final class BaseDataUtils {

	private BaseDataUtils() {
	}

	public static List<BaseData> getCategoryList(Context context) {
		return RawDataReader.readBaseData(context, R.raw.discussion);
	}
}
