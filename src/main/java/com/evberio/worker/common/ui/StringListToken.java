/*
 * Carries the List<String> type to Gson for reading the stored ask categories.
 */
package com.evberio.worker.common.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListToken extends TypeToken<List<String>> {
	StringListToken() {
	}
}
