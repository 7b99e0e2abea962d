/*
 * Carries the List<Province.Town> type to Gson for reading the filter city history.
 */
package com.evberio.worker.common.ui;

import com.google.gson.reflect.TypeToken;
import com.evberio.commonzp.entity.Province;

import java.util.List;

final class TownListToken extends TypeToken<List<Province.Town>> {
	TownListToken() {
	}
}
