/*
 * Returns the education degrees as BaseData read from the degree raw resource; each call reopens
 * and reparses the file through RawDataReader.
 */
package com.evberio.commonzp.util;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.data.RawDataReader;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * Education degrees from res/raw/degree.
 */
public final class EducationListHelper {

	private EducationListHelper() {
	}

	public static List<BaseData> getEducationList(Context context) {
		return RawDataReader.readBaseData(context, R.raw.degree);
	}
}
