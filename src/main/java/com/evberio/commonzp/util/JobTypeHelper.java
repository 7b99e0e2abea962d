package com.evberio.commonzp.util;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.data.RawDataReader;
import com.evberio.commonzp.entity.BaseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Job categories and their job types from res/raw/jobtype2. Building a helper loads the file
 * into a shared cache that getJobCategory reads.
 */
public final class JobTypeHelper {
	private static List<JobCategory> categories;

	public JobTypeHelper(Context context) {
		if (categories == null) {
			categories = load(context);
		}
	}

	public static JobCategory getJobCategory(int position) {
		return categories.get(position);
	}

	public static List<JobCategory> getCategories() {
		return categories;
	}

	/** Drops the cached categories; the next helper reloads them. */
	public static void clearCache() {
		categories = null;
	}

	private static List<JobCategory> load(Context context) {
		JSONArray array = RawDataReader.readArray(context, R.raw.jobtype2);
		List<JobCategory> list = new ArrayList<JobCategory>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			JobCategory category = new JobCategory(item.optInt("dataId"), item.optString("name"));
			JSONArray types = item.optJSONArray("jobtype");
			if (types != null) {
				for (int j = 0; j < types.length(); j++) {
					JSONObject type = types.optJSONObject(j);
					category.jobtype.add(new BaseData(type.optInt("dataId"), type.optString("name")));
				}
			}
			list.add(category);
		}
		return list;
	}

	/** A job category with the job types under it. */
	public static final class JobCategory extends BaseData {
		private final List<BaseData> jobtype = new ArrayList<BaseData>();

		JobCategory(int dataId, String name) {
			super(dataId, name);
		}

		public List<BaseData> getJobtype() {
			return jobtype;
		}
	}
}
