/*
 * Loads the relationship-status choices by passing the affection raw resource to RawDataReader,
 * which returns its entries as BaseData in file order.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * 情感状态 (relationship status) choices from res/raw/affection.
 */
public final class AffectionLoader {

	private AffectionLoader() {
	}

	public static List<BaseData> load(Context context) {
		return RawDataReader.readBaseData(context, R.raw.affection);
	}
}
