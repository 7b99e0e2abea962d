package com.evberio.commonzp.entity;

/**
 * One entry of a base-data list (id and display name), as read from the raw data files.
 */
public class BaseData {
	protected int dataId;
	protected String name;

	public BaseData() {
	}

	public BaseData(int dataId, String name) {
		this.dataId = dataId;
		this.name = name;
	}

	public int getDataId() {
		return dataId;
	}

	public String getName() {
		return name;
	}
}
