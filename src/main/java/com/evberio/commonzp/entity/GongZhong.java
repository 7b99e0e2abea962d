package com.evberio.commonzp.entity;

/**
 * A work type (工种).
 */
public class GongZhong extends BaseData {
	public GongZhong(int dataId, String name) {
		super(dataId, name);
	}
}
