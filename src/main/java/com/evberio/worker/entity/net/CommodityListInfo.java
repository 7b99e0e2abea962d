/*
 * Groups a Page with a Values bundle that holds a PointInfo and a list of CommodityInfo, so one
 * object carries both the point summary and the items.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class CommodityListInfo {
	/**
	 * Non-static inner class, so creating a Values instance needs an enclosing CommodityListInfo
	 * instance.
	 */
	public class Values {
		private PointInfo pointHallInfo;
		private List<CommodityInfo> commodity;

		public PointInfo getPointHallInfo() {
			return pointHallInfo;
		}

		public void setPointHallInfo(PointInfo pointHallInfo) {
			this.pointHallInfo = pointHallInfo;
		}

		public List<CommodityInfo> getCommodity() {
			return commodity;
		}

		public void setCommodity(List<CommodityInfo> commodity) {
			this.commodity = commodity;
		}

	}

	private Page page;
	private Values values;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public Values getValues() {
		return values;
	}

	public void setValues(Values values) {
		this.values = values;
	}

}
