package com.evberio.commonzp.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities; each city holds its towns (districts). Ids are the administrative
 * area codes.
 */
public class Province extends BaseData {
	public List<City> cities = new ArrayList<City>();

	public Province() {
	}

	public Province(int dataId, String name) {
		super(dataId, name);
	}

	public class City extends BaseData {
		/** First letter of the pinyin spelling, used by the letter side bar. */
		public String spell;
		public List<Town> towns = new ArrayList<Town>();

		public City(int dataId, String name, String spell) {
			super(dataId, name);
			this.spell = spell;
		}
	}

	public class Town extends BaseData {
		public Town(int dataId, String name) {
			super(dataId, name);
		}
	}
}
