/*
 * Pairs a Page with a list of course entries, and never hands out a null list.
 */
package com.evberio.worker.entity.net;

import java.util.ArrayList;
import java.util.List;

public class CourseListInfo {
	private Page page;
	private List<CourseInfo> values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<CourseInfo> getValues() {
		if (values != null) {
			return values;
		} else {
			// A fresh empty list is built on each call and never stored, so anything added to it
			// is lost.
			return new ArrayList<CourseInfo>();
		}
	}

	public void setValues(List<CourseInfo> values) {
		this.values = values;
	}
}
