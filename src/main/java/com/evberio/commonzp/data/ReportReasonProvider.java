/*
 * Returns the complaint reasons as BaseData read from the report raw resource; each call reopens
 * and reparses the file through RawDataReader.
 */
package com.evberio.commonzp.data;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;

import java.util.List;

/**
 * Complaint (report) reasons from res/raw/report.
 */
public final class ReportReasonProvider {

	private ReportReasonProvider() {
	}

	public static List<BaseData> getReasons(Context context) {
		return RawDataReader.readBaseData(context, R.raw.report);
	}
}
