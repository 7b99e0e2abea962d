/*
 * Reads the allworktype raw resource through RawDataReader and copies each BaseData entry into a
 * GongZhong with the same id and name, keeping file order.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.entity.GongZhong;

import java.util.ArrayList;
import java.util.List;

/**
 * Work types (工种) from res/raw/allworktype.
 */
public final class GongZhongLoader {

	private GongZhongLoader() {
	}

	public static List<GongZhong> load(Context context) {
		List<BaseData> items = RawDataReader.readBaseData(context, R.raw.allworktype);
		List<GongZhong> list = new ArrayList<GongZhong>(items.size());
		for (BaseData item : items) {
			// GongZhong adds nothing to BaseData, so the copy only changes the element type
			// callers get.
			list.add(new GongZhong(item.getDataId(), item.getName()));
		}
		return list;
	}
}
