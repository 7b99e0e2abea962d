/*
 * Pairs a Page with a Values object that holds the point summary and the list of point detail
 * entries.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class PointDetailListInfo {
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

	/**
	 * A non-static inner class, so each Values instance needs an enclosing PointDetailListInfo to
	 * be constructed.
	 */
	public class Values {
		private PointInfo pointInfo ;
		private List<PointDetailInfo> pointDetail;
		
		public PointInfo getPointInfo() {
			return pointInfo;
		}

		public void setPointInfo(PointInfo pointInfo) {
			this.pointInfo = pointInfo;
		}

		public List<PointDetailInfo> getPointDetail() {
			return pointDetail;
		}

		public void setPointDetail(List<PointDetailInfo> pointDetail) {
			this.pointDetail = pointDetail;
		}

	}
}
