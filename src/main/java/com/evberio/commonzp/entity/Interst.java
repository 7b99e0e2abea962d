package com.evberio.commonzp.entity;

/**
 * An interest tag; isDiy marks one the user typed in.
 */
public class Interst {
	public int dataId;
	public String name;
	public boolean isDiy;

	public Interst() {
	}

	public Interst(int dataId, String name) {
		this.dataId = dataId;
		this.name = name;
	}
}
