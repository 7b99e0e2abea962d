/*
 * Returns the salary ranges as BaseData read from the salary raw resource; each call rereads it
 * through RawDataReader.
 */
package com.evberio.commonzp.util;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.data.RawDataReader;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * Salary ranges from res/raw/salary.
 */
public final class SalaryListHelper {

	private SalaryListHelper() {
	}

	public static List<BaseData> getSalaryList(Context context) {
		return RawDataReader.readBaseData(context, R.raw.salary);
	}
}
