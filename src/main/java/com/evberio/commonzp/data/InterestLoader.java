/*
 * Reads the interest raw resource through RawDataReader and turns each entry into an Interst with
 * the same id and name, in file order.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.entity.Interst;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest tags from res/raw/interest.
 */
public final class InterestLoader {

	private InterestLoader() {
	}

	/**
	 * Reads and parses the whole file on the calling thread before returning.
	 */
	public static List<Interst> loadAsync(Context context) {
		List<BaseData> items = RawDataReader.readBaseData(context, R.raw.interest);
		List<Interst> list = new ArrayList<Interst>(items.size());
		for (BaseData item : items) {
			// isDiy stays false for every tag built here.
			list.add(new Interst(item.getDataId(), item.getName()));
		}
		return list;
	}
}
