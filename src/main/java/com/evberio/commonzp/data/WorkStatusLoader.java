/*
 * Loads the work-status choices by passing the workstatus raw resource to RawDataReader, which
 * returns BaseData in file order.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * 在职状态 (work status) choices from res/raw/workstatus.
 */
public final class WorkStatusLoader {

	private WorkStatusLoader() {
	}

	public static List<BaseData> load(Context context) {
		return RawDataReader.readBaseData(context, R.raw.workstatus);
	}
}
